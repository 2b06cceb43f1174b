/*
 * Submits an app-pay deposit: the session is fetched as a Single, then switched to the
 * repository's Observable of deposit responses. The request is built from the caller's payment
 * fields plus the logged-in user's currency.
 */
package app.deposit.payment

import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.AppPayDepositRequest
import bbin.mobile.data.api.deposit.AppPayDepositResponse
import io.reactivex.Observable

class AppPayDeposit(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    /**
     * The autoPay flag is sent inverted as manual, so autoPay true yields manual false and autoPay
     * false yields manual true.
     */
    fun appPayDeposit(
        paymentVendorId: String,
        merchantId: String,
        amount: String,
        payWay: String,
        autoPay: Boolean
    ): Observable<AppPayDepositResponse> = (!autoPay).let { manual ->
        userRepository.getSessionInfo().flatMapObservable {
            // Currency is read from the current user at submit time, after the session emits; the
            // !! assertion requires a user to be present, and without one the thrown exception
            // ends the stream in an error.
            depositInteractor.submitAppPayDeposit(
                userID = it.userID,
                sid = it.sid,
                request = AppPayDepositRequest(
                    paymentVendorId = paymentVendorId,
                    merchantId = merchantId,
                    amount = amount,
                    currency = userRepository.currentUserDirectly!!.currency,
                    payWay = payWay,
                    manual = manual
                )
            )
        }
    }
}
