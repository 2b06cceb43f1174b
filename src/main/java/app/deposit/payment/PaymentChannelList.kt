/*
 * Lists payment channels for one payment vendor, combining the session IDs with the current user's
 * currency before calling the deposit repository.
 */
package app.deposit.payment

import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PaymentChannel
import io.reactivex.Observable

class PaymentChannelList(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {
    fun getPaymentChannels(paymentVendorId: String): Observable<ArrayList<PaymentChannel>> = userRepository.getSessionInfo().flatMapObservable {
        // Currency is read inside the flatMap, after the session emits; a missing current user
        // makes the stream fail.
        val currency = userRepository.currentUserDirectly!!.currency
        depositInteractor.getPaymentChannels(it.userID, it.sid, currency, paymentVendorId)
    }
}
