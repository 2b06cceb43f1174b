/*
 * Fetches the e-points link for the current session, chaining the session lookup into the
 * repository call so the request always carries the session's user ID and sid.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.EPointsLinkResponse

class EPointsLinkLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositRepository
) {
    fun load(): Single<EPointsLinkResponse?> {
        return userRepository.getSessionInfo()
                .flatMap {
                    depositRepo.getEPointsLink(it.userID, it.sid)
                }
    }
}
