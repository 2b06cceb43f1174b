/*
 * Fetches emergency maintenance info for a type: the session lookup runs first, and its user ID
 * and sid feed the maintenance repository call, whose stream is returned unchanged.
 */
package app.maintain

import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.data.api.member.maintain.GMEmergencyMaintainResponse
import io.reactivex.Observable

class EmergencyMaintain(
        private val userRepository: LoginRepository,
        private val maintainRepository: MaintainRepository

){

    fun fetchEmergencyMaintain(type: Int): Observable<GMEmergencyMaintainResponse> {
        return userRepository.getSessionInfo().flatMapObservable {  sessionInfo ->
            maintainRepository.getEmergencyMaintain(sessionInfo.userID, sessionInfo.sid, type)
        }
    }

}
