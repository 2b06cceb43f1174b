/*
 * Looks up account data for a given type. The session info supplies userID and sid, and the
 * repository call starts only once that session value arrives.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGPayAccountResponse

class CGPayAccountUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    fun getCGPayAccount(type: String): Observable<CGPayAccountResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable { depositInteractor.getCgPayAccount(it.userID, it.sid, type) }
    }
}
