/*
 * Checks CGPay details: checkCgPay packs the email, mail auth code, key k and currency into a
 * CheckCGPayRequest and returns registerInteractor's checkCGPay result as a Single.
 */
package app.register.check

import app.register.RankingComponent
import bbin.mobile.data.api.register.CheckCGPayRequest
import bbin.mobile.data.api.register.CheckCGPayResponse
import io.reactivex.Single

class CgPayCheck(private val registerInteractor: RankingComponent) {

    fun checkCgPay(
        email: String,
        authCode: String,
        k: String,
        currency: String
    ): Single<CheckCGPayResponse> = registerInteractor.checkCGPay(
        CheckCGPayRequest(
            mailAddress = email,
            mailAuthCode = authCode,
            key = k,
            currency = currency
        )
    )
}
