/*
 * Decides whether the feature is enabled by fetching the domain config, then the switch response,
 * and combining both. The config is kept in a local variable that SwitchFilter reads through a
 * lambda when the switch response is mapped.
 */
package app.ralleto

import app.talnemex.TicketComponent
import app.login.LoginRepository
import bbin.mobile.data.api.ubauth.DomainConfigResponse
import bbin.mobile.data.api.ubauth.GetUBAuthSwitchResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

class RalleToSwitch(
    private val userRepo: LoginRepository,
    private val ralleToInteractor: TicketComponent
) {

    fun isRalleToEnabled(): Observable<Boolean> {
        // Filled by the first request, read when the switch response arrives
        var domainConfig: DomainConfigResponse? = null
        val userData = userRepo.getSessionInfoDirectly()
        return ralleToInteractor.getDomainConfig(userData.userID, userData.sid, userData.hallID)
            .flatMap {
                domainConfig = it
                return@flatMap ralleToInteractor.getRalleToSwitch(userData.userID, userData.sid)
            }
            .map (SwitchFilter {domainConfig})
    }

    /**
     * Missing config reads as false. With memberVerify off the result is false; with it on and
     * specificMember off it is true; with both on it equals hidden, so true, true, false gives
     * false.
     */
    class SwitchFilter(private val domainConfig: () -> DomainConfigResponse?) : Function<GetUBAuthSwitchResponse, Boolean> {
        override fun apply(t: GetUBAuthSwitchResponse): Boolean {
            val domainConfig = domainConfig()
            // An empty switch list counts as not hidden.
            val hidden = t.data.firstOrNull()?.hidden ?: false
            val memberVerify = domainConfig?.data?.get(0)?.memberVerifyRalleto ?: false
            val specificMember = domainConfig?.data?.get(0)?.specificMemberRalleto ?: false
            return (memberVerify && specificMember && hidden) ||
                    (memberVerify && !specificMember)
        }

    }
}
