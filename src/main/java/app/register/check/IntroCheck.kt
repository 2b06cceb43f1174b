/*
 * Checks an introducer value by passing intr straight to registerInteractor's checkIntr and
 * returning that stream.
 */
package app.register.check

import app.register.RankingComponent
import bbin.mobile.data.api.register.CheckResponse
import io.reactivex.Observable

class IntroCheck(private val registerInteractor: RankingComponent) {

    fun checkIntro(intr: String): Observable<CheckResponse> = registerInteractor.checkIntr(intr)
}
