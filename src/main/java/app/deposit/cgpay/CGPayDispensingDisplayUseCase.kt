/*
 * Fetches display data for a type by chaining the session lookup into getCgPayDispensingDisplay.
 * If the session lookup fails, the stream ends before any deposit call is made.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse

/**
 * 获取CG出款参数
 */
class CGPayDispensingDisplayUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    fun getCGPayDispensingDisplay(type: String): Observable<CGPayDispensingDisplayResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable { depositInteractor.getCgPayDispensingDisplay(it.userID, it.sid, type) }
    }
}
