/*
 * Loads page info for the logged-in user. The method takes no arguments, so the session's userID
 * and sid are the only inputs to getPageInfo.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PageInfoResponse

/**
 * 获取页面信息
 */
class PageInfoUseCase(private val userRepository: LoginRepository, private val depositRepo: DepositRepository) {
    fun getPageInfo(): Observable<PageInfoResponse> {
        return userRepository.getSessionInfo().flatMapObservable { depositRepo.getPageInfo(it.userID, it.sid) }
    }
}
