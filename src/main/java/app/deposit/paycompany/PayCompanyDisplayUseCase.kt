package app.deposit.paycompany

import io.reactivex.Observable
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse

class PayCompanyDisplayUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositApi2
) {

    fun getPayCompanyDisplay(): Observable<PayCompanyDisplayResponse> {
        // The display data is always requested with the session's current userID and sid.
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            depositInteractor.getPayCompanyDisplay(sessionInfo.userID, sessionInfo.sid)
        }
    }
}
