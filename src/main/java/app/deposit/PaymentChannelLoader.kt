/*
 * Loads the payment channel for one pay method and bank. The session Single is converted with
 * flatMapObservable, so the result is an Observable that emits whatever the repository call emits,
 * keyed by user ID, sid and both IDs.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PaymentChannelResponse

class PaymentChannelLoader(
        private val userRepository: LoginRepository,
        private val depositInteractor: DepositRepository
) {
    fun loadPaymentChannel(payMethodId: String, bankId: String): Observable<PaymentChannelResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable {
                    depositInteractor.getPaymentChannelResponse(
                            it.userID,
                            it.sid,
                            payMethodId,
                            bankId
                    )
                }
    }
}
