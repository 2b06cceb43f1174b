/*
 * Fetches the account response from the ticket component for the current session's user ID and
 * sid.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.GetUBAuthAccountResponse
import io.reactivex.Observable

class GetRalleToAccount(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    fun fetchAccount(): Observable<GetUBAuthAccountResponse> {
        // Session values are captured at call time.
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.getRalleToAccount(userData.userID, userData.sid)
    }
}
