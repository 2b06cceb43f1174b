/*
 * Runs a PayFast deposit behind three checks in a fixed order: emergency maintenance, the current
 * user's state, then PayFast deposit maintenance. Any check that reads true throws inside the Rx
 * chain, so subscribers get onError and the deposit request is never sent.
 */
package app.deposit.payfast

import io.reactivex.Observable
import app.common.toApiBoolean
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.data.api.deposit.PayFastDepositResponse
import bbin.mobile.extension.exception.DepositMaintainException
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import bbin.mobile.extension.exception.UserPermissionException

class PayFastDepositFlow(
    private val userRepository: LoginRepository,
    val depositRepo: DepositRepository,
    val maintainRepository: MaintainRepository
) {

    // Checks emergency maintenance, user permission and deposit maintenance before the deposit request
    fun payFastDeposit(): Observable<PayFastDepositResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable { info ->
                maintainRepository.getEmergencyMaintain(info.userID, info.sid, 5)
            }
            .map { response ->
                response.apply {
                    monitor_status.toApiBoolean().let {
                        // A null monitor_msg becomes an empty message on the exception.
                        if (it) throw GMEmergencyMaintainException.create(monitor_msg ?: "")
                    }
                }
            }
            .flatMap {
                (userRepository.currentUserDirectly!!.state.toApiBoolean()).let {
                    // A true state stops the chain before deposit maintenance is queried.
                    if (it) throw UserPermissionException.create("state")
                }
                // The item at this point is the maintenance response, so the session info is
                // fetched again to get userID and sid for the next call.
                userRepository.getSessionInfo().toObservable()
            }
            .flatMap { s ->
                maintainRepository.getDepositMaintain(s.userID, s.sid, "payfast")
            }
            .flatMap {
                (it.status.toApiBoolean()).let {
                    // A true status means PayFast deposits are under maintenance, so
                    // payFastDeposit below is never reached.
                    if (it) throw DepositMaintainException.create("state")
                }
                userRepository.getSessionInfo().toObservable()
            }
            .flatMap {
                depositRepo.payFastDeposit(it.userID, it.sid)
            }

    }

}
