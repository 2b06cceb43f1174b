/*
 * Sends a caller-built pay-company deposit request under the current session. The request is
 * passed on unchanged: the use case only adds the session's user ID and sid. Nothing starts until
 * the returned stream is subscribed.
 */
package app.deposit.paycompany

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayCompanyDepositRequest
import bbin.mobile.data.api.deposit.PayCompanyDepositResponse

class PayCompanyDepositUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {
    fun payCompanyDeposit(
        request: PayCompanyDepositRequest
    ): Observable<PayCompanyDepositResponse> {
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            depositInteractor.payCompanyDeposit(sessionInfo.userID,sessionInfo.sid,request)
        }
    }
}
