/*
 * Loads e-points match data by reading the session first and flatMapping its user ID and sid into
 * the repository request, returning a nullable result.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.EPointsMatchResponse

class EPointsMatchLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositRepository
) {
    fun load(): Single<EPointsMatchResponse?> {
        return userRepository.getSessionInfo()
                .flatMap {
                    depositRepo.getEPointsMatch(it.userID, it.sid)
                }
    }
}
