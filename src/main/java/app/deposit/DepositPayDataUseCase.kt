/*
 * Loads deposit pay data by converting the session Single into an Observable and passing the
 * session's user id and sid to the deposit repository.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DepositPayDataResponse

class DepositPayDataUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {

    fun getDepositPayData(): Observable<DepositPayDataResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                depositInteractor.getDepositPayDataByParams(it.userID, it.sid)
            }
    }
}
