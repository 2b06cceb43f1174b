package app.register.check

import app.domain.interactor.register.RegisterInteractor
import bbin.mobile.data.api.register.CheckResponse
import io.reactivex.Observable

class IntroCheck(private val registerInteractor: RegisterInteractor) {

    /**
     * Checks the introducer value with the server, passing it through unchanged.
     */
    fun checkIntro(intr: String): Observable<CheckResponse> = registerInteractor.checkIntro(intr)
}
