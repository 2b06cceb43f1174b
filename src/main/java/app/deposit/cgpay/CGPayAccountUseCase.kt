package app.deposit.cgpay

import a0.b.o_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGPayAccountResponse

class CGPayAccountUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositApi2) {
    /**
     * type is the only caller input; userID and sid come from the session info.
     */
    fun getCGPayAccount(type: String): o_2<CGPayAccountResponse> {
        return userRepository.getSessionInfo()
                .c { depositInteractor.getCgPayAccount(it.userID, it.sid, type) }
    }
}
