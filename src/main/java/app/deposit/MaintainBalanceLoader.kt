/*
 * Returns the pay company count, but only after the emergency maintenance check passes. The
 * maintenance response is dropped once checked, so the session is read a second time to get the
 * user ID and sid for the count request.
 */
package app.deposit

import io.reactivex.Observable
import app.common.toApiBoolean
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.extension.exception.GMEmergencyMaintainException

class MaintainBalanceLoader(
        private val userRepository: LoginRepository,
        private val depositInteractor: DepositRepository,
        private val maintainRepository: MaintainRepository
) {

    fun load(): Observable<Long?> {
        return userRepository.getSessionInfo()
                .flatMapObservable { it ->
                    maintainRepository.getEmergencyMaintain(
                            it.userID,
                            it.sid,
                            4
                    )
                }.map {
                    // Fail while the emergency maintenance monitor is active
                    if (it.monitor_status.toApiBoolean()) {
                        // An active monitor becomes an error carrying its message, or an empty one
                        // when the message is null, and no count is requested.
                        throw GMEmergencyMaintainException.create(it.monitor_msg ?: "")
                    }
                    it
                }
                .flatMap {
                    userRepository.getSessionInfo()
                            .toObservable()
                }.flatMap {
                    depositInteractor.getPayCompanyCount(
                            it.userID,
                            it.sid
                    )
                }
    }
}
