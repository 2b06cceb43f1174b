package app.register.check

import app.domain.interactor.register.RegisterInteractor
import bbin.mobile.data.api.register.VerifyCodeResponse
import io.reactivex.Observable

class VerifyCodeFetch(private val registerInteractor: RegisterInteractor) {

    /**
     * Requests a verification code; no device id or key is sent.
     */
    fun fetchVerifyCode(): Observable<VerifyCodeResponse> = registerInteractor.fetchVerifyCode()
}
