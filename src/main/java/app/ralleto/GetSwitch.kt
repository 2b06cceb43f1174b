package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.GetUBAuthSwitchResponse
import io.reactivex.Observable

class GetSwitch(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    /**
     * Raw switch response; RalleToSwitch combines it with the domain config to decide whether UB
     * auth is enabled.
     */
    fun fetchSwitch(): Observable<GetUBAuthSwitchResponse> {
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.getRalleToSwitch(userData.userID, userData.sid)
    }
}
