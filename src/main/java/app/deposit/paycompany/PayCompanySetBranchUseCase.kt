/*
 * Submits a pay-company branch setting under the current session and emits the Boolean returned by
 * the repository. The session lookup must succeed before the request is sent.
 */
package app.deposit.paycompany

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayCompanySetBranchRequest

class PayCompanySetBranchUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {
    fun setPayCompanyBranch(request: PayCompanySetBranchRequest): Observable<Boolean> {
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            depositInteractor.setPayCompanyBranch(sessionInfo.userID,sessionInfo.sid,request)
        }
    }
}
