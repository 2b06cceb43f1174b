/*
 * Fetches the free-transfer wallet data for the signed-in user.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.FreeTransferWalletResponse

class FreeTransferWalletUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {
    fun fetchFreeTransferWallet() : Observable<FreeTransferWalletResponse> {
        // The session is read when this method is called, not when the stream is subscribed, so a
        // stream that is already built keeps that session's IDs.
        return userRepository.getSessionInfoDirectly().let { sessionInfo ->
            depositInteractor.getFreeTransferWallet(sessionInfo.userID,sessionInfo.sid)
        }

    }

}
