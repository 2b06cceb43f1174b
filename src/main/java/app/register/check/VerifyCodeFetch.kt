/*
 * Fetches a verify code by returning registerInteractor's verifyCode stream as is; it takes no
 * input.
 */
package app.register.check

import app.register.RankingComponent
import bbin.mobile.data.api.register.VerifyCodeResponse
import io.reactivex.Observable

class VerifyCodeFetch(private val registerInteractor: RankingComponent) {

    fun fetchVerifyCode(): Observable<VerifyCodeResponse> = registerInteractor.verifyCode()
}
