/*
 * Fetches the balance recycle response for the current session in two ways: one checks maintenance
 * and user state first, the other calls straight through. The checked path runs in this order:
 * session lookup, emergency maintenance query, MaintenanceChecker, user state check, a second
 * session lookup, then the recycle request. A throw at any step ends the Observable with that
 * error, and the recycle request is never made.
 */
package app.deposit

import io.reactivex.Observable
import io.reactivex.Single
import app.common.toApiBoolean
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.BalanceRecycleResponse
import bbin.mobile.extension.exception.UserPermissionException
import app.maintain.MaintainRepository

class BalanceRecycleUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository,
    private val maintainRepository: MaintainRepository,
) {

    fun getBalanceRecycleChecked(): Observable<BalanceRecycleResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                maintainRepository.getEmergencyMaintain(it.userID, it.sid, 4)
            }
            .map(MaintenanceChecker)
            .flatMap {
                // The !! throws if no current user is held. A state that converts to true blocks
                // the request with a permission error.
                if (userRepository.currentUserDirectly!!.state.toApiBoolean()) {
                    throw UserPermissionException.create("state")
                }
                // The session is read again because the value arriving here is the maintenance
                // response, not session info.
                userRepository.getSessionInfo().toObservable()
            }
            .flatMap {
                depositInteractor.getBalanceRecycle(it.userID, it.sid).toObservable()
            }
    }

    fun getBalanceRecycle(): Single<BalanceRecycleResponse> {
        return userRepository.getSessionInfo().flatMap {
            depositInteractor.getBalanceRecycle(it.userID, it.sid)
        }
    }
}
