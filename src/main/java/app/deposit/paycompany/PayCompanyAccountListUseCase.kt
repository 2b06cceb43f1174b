/*
 * Loads the pay-company account list for the current session. The user ID and sid come from the
 * session lookup, so a failed lookup ends the stream with that error before any request is sent.
 */
package app.deposit.paycompany

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayCompanyGetAccountListResponse

class PayCompanyAccountListUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {
    fun getPayCompanyAccountList(): Observable<PayCompanyGetAccountListResponse> {
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            depositInteractor.getPayCompanyAccountList(sessionInfo.userID,sessionInfo.sid)
        }
    }
}
