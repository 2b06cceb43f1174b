package app.deposit.cgpay

import a0.b.u_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGPayDigitalExchangeResponse

class CGPayDigitalExchangeUseCase(private val userRepository: LoginRepository, private val depositRepo: DepositApi2) {
    fun cgPayDigitalExchange(action: String, amount: Int): u_2<CGPayDigitalExchangeResponse> {
        // Unlike the other use cases, this chains with a and returns u_2 rather than o_2.
        return userRepository.getSessionInfo()
                .a { depositRepo.getCgPayDigitalExchange(it.userID, it.sid, action, amount) }
    }
}
