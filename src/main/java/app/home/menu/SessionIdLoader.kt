/*
 * Reads the current user ID and sid synchronously from the login repository, then returns the
 * Single produced by the interactor's syncNews for those values.
 */
package app.home.menu

import app.home.repository.HomeInteractor
import app.login.LoginRepository
import io.reactivex.Single

class SessionIdLoader(
    private val homeInteractor: HomeInteractor,
    private val userRepository: LoginRepository
) {
    fun fetchSessionIds(): Single<List<Long>> {
        val sessionInfo = userRepository.getSessionInfoDirectly()

        return homeInteractor.syncNews(
            sessionInfo.userID,
            sessionInfo.sid
        )
    }
}
