package app.deposit.cgpay

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGPayDigitalExchangeResponse

class CGPayDigitalExchangeUseCase(private val userRepository: LoginRepository, private val depositRepo: DepositRepository) {
    fun cgPayDigitalExchange(action: String, amount: Int): Single<CGPayDigitalExchangeResponse> {
        // Unlike the other use cases, this chains with flatMap and returns Single rather than Observable.
        return userRepository.getSessionInfo()
                .flatMap { depositRepo.getCgPayDigitalExchange(it.userID, it.sid, action, amount) }
    }
}
