package app.deposit.cgpay

import a0.b.o_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CheckCGPayRealNameResponse

class CheckCGPayRealNameUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositApi2) {
    /**
     * real_name and type are forwarded as given, after the userID and sid from the session info.
     */
    fun checkCGPayRealName(real_name: String, type: String): o_2<CheckCGPayRealNameResponse>
            = userRepository.getSessionInfo()
            .c { depositInteractor.checkCgPayRealName(it.userID, it.sid, real_name, type) }
}
