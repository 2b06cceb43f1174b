package app.deposit.cgpay

import a0.b.o_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.GBBindStatusResponse

/**
 * 获取GB绑定状态
 */
class GBBindStatusUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositApi2) {
    /**
     * merchantId is forwarded as given, following the userID and sid from the session info.
     */
    fun getGBBindStatus(merchantId: String) : o_2<GBBindStatusResponse> = userRepository.getSessionInfo()
            .c { depositInteractor.getGbBindStatus(it.userID, it.sid, merchantId) }
}
