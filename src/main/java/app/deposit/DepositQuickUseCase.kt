/*
 * Builds a quick-deposit request from the caller's payment fields and sends it under the current
 * session. Nothing runs until the returned stream is subscribed.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DepositQuickRequest
import bbin.mobile.data.api.deposit.DepositQuickResponse

class DepositQuickUseCase(
    private val userRepository: LoginRepository,
    private val depositInteractor: DepositRepository
) {
    fun requestDepositQuick(
        payMethodId: String,
        bankId: String,
        payType: Int,
        abandonGiveUp: String,
        extra1: String?,
        extra2: String?,
        extra3: String?,
        extra4: String?,
        extra5: String?,
        extra6: String?,
        extra7: Int?,
        extra8: String?,
        extra9: String?
    ): Observable<DepositQuickResponse> {
        // The request body is built only once a session arrives. If the session lookup fails, no
        // deposit call is made and that error reaches the subscriber.
        return userRepository.getSessionInfo().flatMapObservable {sessionInfo ->
            val body = DepositQuickRequest(payMethodId,bankId,payType,abandonGiveUp,
                extra1,extra2,extra3,extra4,extra5,extra6,extra7,extra8,extra9)
            depositInteractor.depositQuick(sessionInfo.userID,sessionInfo.sid,body)
        }
    }
}
