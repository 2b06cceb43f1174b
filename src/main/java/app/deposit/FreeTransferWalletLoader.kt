/*
 * Switches the free transfer wallet on or off after two gates pass, then requests the pay company
 * count. The session is read once; its user ID and sid go into local variables that every later
 * step reuses, so the first step must run before them. The emergency maintenance and user state
 * checks throw to end the chain early, and the wallet response is held aside and re-emitted after
 * the count request.
 */
package app.deposit

import io.reactivex.Observable
import app.common.toApiBoolean
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import app.maintain.MaintainRepository
import bbin.mobile.data.api.deposit.FreeTransferWalletRequest
import bbin.mobile.data.api.deposit.FreeTransferWalletResponse
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import bbin.mobile.extension.exception.UserPermissionException

class FreeTransferWalletLoader(
        private val userRepository: LoginRepository,
        private val depositInteractor: DepositRepository,
        private val maintainRepository: MaintainRepository
) {
    fun transferFreeWallet(isOpen: String): Observable<FreeTransferWalletResponse?> {
        var userId = "guest"
        var sid = ""
        var response: FreeTransferWalletResponse? = null
        // These locals are captured by the lambdas below and start fresh on each call.
        return userRepository.getSessionInfo()
                .flatMapObservable { it ->
                    userId = it.userID
                    sid = it.sid
                    maintainRepository.getEmergencyMaintain(userId, sid, 4)
                }.map {
                    // Fail while the emergency maintenance monitor is active
                    if (it.monitor_status.toApiBoolean()) {
                        throw GMEmergencyMaintainException.create(it.monitor_msg ?: "")
                    }
                    it
                }.map {
                    // A null current user fails here with a NullPointerException; this map emits
                    // Unit, which the next step ignores.
                    if (userRepository.currentUserDirectly!!.state.toApiBoolean()) {
                        throw UserPermissionException.create("state")
                    }
                }
                .flatMap {
                    depositInteractor.freeTransferWallet(
                            userId,
                            sid,
                            FreeTransferWalletRequest(isOpen)
                    )
                }
                .flatMap {
                    response = it
                    // The count's value is dropped; each count emission re-emits the stored wallet
                    // response.
                    depositInteractor.getPayCompanyCount(userId, sid)
                }.flatMap {
                    Observable.just(response)
                }
    }
}
