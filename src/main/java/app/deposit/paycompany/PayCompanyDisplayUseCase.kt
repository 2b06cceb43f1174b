/*
 * Loads the pay-company display data for the signed-in user. It looks up the session first and
 * passes its user ID and sid to the repository call.
 */
package app.deposit.paycompany

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse

class PayCompanyDisplayUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {

    fun getPayCompanyDisplay(): Observable<PayCompanyDisplayResponse> {
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            depositInteractor.getPayCompanyDisplay(sessionInfo.userID, sessionInfo.sid)
        }
    }
}
