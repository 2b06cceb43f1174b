/*
 * Loads the pay message list by reading the session and flatMapping its user ID and sid into the
 * repository request, yielding a nullable result.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.PayMsgListResponse

class PayMsgListLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositRepository
) {
    fun load(): Single<PayMsgListResponse?> {
        return userRepository.getSessionInfo()
                .flatMap {
                    depositRepo.getPayMsgList(it.userID, it.sid)
                }
    }
}
