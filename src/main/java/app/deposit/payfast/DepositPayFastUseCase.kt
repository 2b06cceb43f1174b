/*
 * Submits a PayFast deposit for the logged-in user: the session info is fetched first, and its
 * userID and sid go with the unchanged request to DepositRepository.payDepositFast.
 */
package app.deposit.payfast

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DepositPayFastRequest
import bbin.mobile.data.api.deposit.DepositPayFastResponse

class DepositPayFastUseCase(
    private val userRepository: LoginRepository,
    val depositRepo: DepositRepository
) {

    fun depositPayFast(request: DepositPayFastRequest): Observable<DepositPayFastResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                depositRepo.payDepositFast(it.userID, it.sid, request)
            }

    }

}
