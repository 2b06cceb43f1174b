/*
 * Requests an e-points match URL: the session supplies user ID and sid, sent with the match ID and
 * type code.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.EPointsMatchUrlResponse

class EPointsMatchUrlLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositRepository
) {
    fun fetchMatchUrl(
            matchId: Int,
            matchUrlType: MatchUrlType
    ): Single<EPointsMatchUrlResponse?> = userRepository.getSessionInfo()
        .flatMap {
            depositRepo.getEPointsMatchUrl(it.userID, it.sid, matchId, matchUrlType.code)
        }

    /**
     * The repository receives only code, so Withdrawal is sent as "W" and Deposit as "D".
     */
    enum class MatchUrlType(val code: String) {
        Deposit("D"),
        Withdrawal("W")
    }
}
