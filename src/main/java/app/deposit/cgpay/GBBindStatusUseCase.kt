/*
 * Queries the bind status for one merchantId. The session is resolved first, and its userID and
 * sid are passed with the merchant id to the deposit repository.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.GBBindStatusResponse

/**
 * 获取GB绑定状态
 */
class GBBindStatusUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    fun getGBBindStatus(merchantId: String) : Observable<GBBindStatusResponse> = userRepository.getSessionInfo()
            .flatMapObservable { depositInteractor.getGbBindStatus(it.userID, it.sid, merchantId) }
}
