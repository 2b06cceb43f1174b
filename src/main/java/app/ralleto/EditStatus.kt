/*
 * Sends a status flag to the ticket component under the current session's user ID and sid.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.EditStatusRequest
import bbin.mobile.data.api.ubauth.EditStatusResponse
import io.reactivex.Observable

class EditStatus(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    /**
     * The session is read when this is called, not on subscribe.
     */
    fun editStatus(status: Boolean): Observable<EditStatusResponse> {
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.editStatus(userData.userID, userData.sid, EditStatusRequest(status))
    }
}
