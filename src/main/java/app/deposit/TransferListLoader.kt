/*
 * Loads the transfer list once emergency maintenance is off and the user state check passes;
 * either check otherwise ends the stream with an exception. The session is read again after the
 * checks because the maintenance response replaces it in the chain.
 */
package app.deposit

import io.reactivex.Observable
import app.common.toApiBoolean
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.data.source.local.deposit.TransferListEntity
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import bbin.mobile.extension.exception.UserPermissionException

class TransferListLoader(
        private val userRepository: LoginRepository,
        private val depositInteractor: DepositRepository,
        private val maintainRepository: MaintainRepository
) {

    fun load(): Observable<TransferListEntity?> {
        return userRepository.getSessionInfo().flatMapObservable { it ->
            maintainRepository.getEmergencyMaintain(it.userID, it.sid, 4)
        }.map {
            // Fail while the emergency maintenance monitor is active
            if (it.monitor_status.toApiBoolean()) {
                throw GMEmergencyMaintainException.create(it.monitor_msg ?: "")
            }
            it
        }.flatMap {
            if (userRepository.currentUserDirectly!!.state.toApiBoolean()) {
                throw UserPermissionException.create("state")
            }
            userRepository.getSessionInfo().toObservable()
        }.flatMap {
            // Only the user ID is sent; the sid from the second session read goes unused.
            depositInteractor.getTransferList(it.userID)
        }
    }
}
