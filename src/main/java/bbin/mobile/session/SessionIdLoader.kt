package bbin.mobile.session

import app.home.repository.HomeInteractor
import app.login.LoginRepository
import io.reactivex.Observable

class SessionIdLoader(
    private val repo: HomeInteractor,
    private val loginRepository: LoginRepository
) {
    /**
     * Resolves the session first, then looks up the user ID for its sid.
     */
    fun loadSessionId(): Observable<Long> {
        return loginRepository.getSessionInfo()
            .flatMapObservable { repo.getUserIdBySid(it.sid) }
    }
}
