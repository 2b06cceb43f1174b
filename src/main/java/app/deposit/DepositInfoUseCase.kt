/*
 * Loads deposit info by converting the session Single into an Observable and passing its user id
 * and sid to the deposit repository's fetch call.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DepositInfoResponse

class DepositInfoUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {

    fun getDepositInfo(): Observable<DepositInfoResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                depositInteractor.fetchDepositInfo(it.userID, it.sid)
            }
    }
}
