package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.EPointsLinkResponse

class EPointsLinkLoader(
        private val userRepository: LoginRepository,
        private val depositRepo: DepositApi2
) {
    /**
     * The link request depends on the session; a failed session lookup fails the returned Single.
     */
    fun load(): Single<EPointsLinkResponse?> {
        return userRepository.getSessionInfo()
                .flatMap {
                    depositRepo.getEPointsLink(it.userID, it.sid)
                }
    }
}
