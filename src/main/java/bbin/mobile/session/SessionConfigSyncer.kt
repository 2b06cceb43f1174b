package bbin.mobile.session

import app.home.repository.HomeInteractor
import app.login.LoginRepository
import io.reactivex.Observable

class SessionConfigSyncer(
    private val repo: HomeInteractor,
    private val loginRepository: LoginRepository
) {
    /**
     * Resolves the session first, then syncs the home config for its sid.
     */
    fun loadSessionId(): Observable<Long> {
        return loginRepository.getSessionInfo()
            .flatMapObservable { repo.syncConfig(it.sid) }
    }
}
