package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.FreeTransferWalletResponse

class FreeTransferWalletUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositApi2
) {
    fun fetchFreeTransferWallet() : Observable<FreeTransferWalletResponse> {
        // The session is read when this method is called, not when the returned Observable is
        // subscribed.
        return userRepository.getSessionInfoDirectly().let { sessionInfo ->
            depositInteractor.getFreeTransferWallet(sessionInfo.userID,sessionInfo.sid)
        }

    }

}
