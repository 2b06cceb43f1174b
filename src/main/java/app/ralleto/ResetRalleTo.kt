/*
 * Requests a reset from the ticket component for the current session's user ID and sid, returning
 * the response stream.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.ResetUBAuthResponse
import io.reactivex.Observable

class ResetRalleTo(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    fun reset(): Observable<ResetUBAuthResponse> {
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.resetRalleTo(userData.userID, userData.sid)
    }
}
