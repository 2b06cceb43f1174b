/*
 * Asks the ticket component for the check response of the current session's user ID and sid.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.CheckUBAuthResponse
import io.reactivex.Observable

class RalleToCheck(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    fun checkRalleTo(): Observable<CheckUBAuthResponse> {
        // Captured when the method runs.
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.checkRalleTo(userData.userID, userData.sid)
    }
}
