/*
 * Sends a password, wrapped in a request, to the ticket component for checking under the current
 * session's user ID and sid.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.CheckPasswordRequest
import bbin.mobile.data.api.ubauth.CheckPasswordResponse
import io.reactivex.Observable

class PasswordCheck(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    fun checkPassword(password: String): Observable<CheckPasswordResponse> {
        // Read at call time, not at subscription.
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.checkPassword(userData.userID, userData.sid, CheckPasswordRequest(password))
    }
}
