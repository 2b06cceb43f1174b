/*
 * Fetches the e-points account by first reading the session info, then using its user ID and sid
 * for the repository request, all in one Single.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.EPointsAccountResponse

class EPointsAccountLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositRepository
) {
    fun load(): Single<EPointsAccountResponse?> {
        return userRepository.getSessionInfo()
                .flatMap { depositRepo.getEPointsAccount(it.userID, it.sid) }
    }
}
