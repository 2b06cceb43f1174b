/*
 * Submits a crypto dispensing application: the session is read first, then its user ID and session
 * ID go to the deposit repository with the caller's request; if the session lookup fails, no
 * submission is made.
 */
package app.deposit.crypto

import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.ApplyCryptoDispensingRequest
import bbin.mobile.data.api.deposit.ApplyCryptoDispensingResponse
import io.reactivex.Single

class CryptoDispensingApply(private val userRepository: LoginRepository, private val depositRepo: DepositRepository) {
    fun applyCryptoDispensing(
        request: ApplyCryptoDispensingRequest
    ): Single<ApplyCryptoDispensingResponse> = userRepository.getSessionInfo().flatMap {
        depositRepo.applyCryptoDispensing(
            userID = it.userID,
            sid = it.sid,
            request = request
        )
    }
}
