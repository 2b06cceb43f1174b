/*
 * Checks a real name for the current session. userID and sid come from the session info and are
 * passed ahead of real_name and type in the repository call.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CheckCGPayRealNameResponse

class CheckCGPayRealNameUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    fun checkCGPayRealName(real_name: String, type: String): Observable<CheckCGPayRealNameResponse>
            = userRepository.getSessionInfo()
            .flatMapObservable { depositInteractor.checkCgPayRealName(it.userID, it.sid, real_name, type) }
}
