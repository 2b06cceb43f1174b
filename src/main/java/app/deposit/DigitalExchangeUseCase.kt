/*
 * Runs a digital exchange between the given from and to ids, first resolving the current session
 * so the repository call carries its user id and sid.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DigitalExchangeResponse

class DigitalExchangeUseCase(
    private val userRepository: LoginRepository,
    private val depositRepo: DepositRepository,
) {
    fun exchangeDigital(fromId: Int, toId: Int): Single<DigitalExchangeResponse> {
        return userRepository.getSessionInfo().flatMap {
            depositRepo.getDigitalExchange(it.userID, it.sid, fromId, toId)
        }
    }

}
