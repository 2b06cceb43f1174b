/*
 * Loads the e-points dispensing display: the session Single supplies user ID and sid, which
 * flatMap passes to the repository; a session error skips the request.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.EPointsDispensingDisplayResponse

class EPointsDispensingLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositRepository
) {
    fun load(): Single<EPointsDispensingDisplayResponse> {
        return userRepository.getSessionInfo()
                .flatMap {
                    depositRepo.getEPointsDispensingDisplay(it.userID, it.sid)
                }
    }
}
