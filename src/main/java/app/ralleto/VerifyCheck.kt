/*
 * Sends a token, wrapped in a request, to the ticket component for verification under the current
 * session's user ID and sid.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.CheckVerifyRequest
import bbin.mobile.data.api.ubauth.CheckVerifyResponse
import io.reactivex.Observable

class VerifyCheck(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    fun checkVerify(ralleToToken: String): Observable<CheckVerifyResponse> {
        // The session is read at call time, before any subscriber.
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.checkVerify(userData.userID, userData.sid, CheckVerifyRequest(ralleToToken))
    }
}
