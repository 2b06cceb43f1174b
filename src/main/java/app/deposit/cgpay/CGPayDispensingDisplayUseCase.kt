package app.deposit.cgpay

import a0.b.o_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse

/**
 * 获取CG出款参数
 */
class CGPayDispensingDisplayUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositApi2) {
    /**
     * Parameters are requested per type, passed alongside the userID and sid from the session
     * info.
     */
    fun getCGPayDispensingDisplay(type: String): o_2<CGPayDispensingDisplayResponse> {
        return userRepository.getSessionInfo()
                .c { depositInteractor.getCgPayDispensingDisplay(it.userID, it.sid, type) }
    }
}
