/*
 * Fetches the crypto dispensing display data by reading the current session and handing its user
 * ID and session ID to the deposit repository; the request runs only after the session Single
 * succeeds.
 */
package app.deposit.crypto

import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CryptoDispensingDisplayResponse
import io.reactivex.Single

class CryptoDispensingDisplay(
    private val userRepository: LoginRepository,
    private val depositRepo: DepositRepository
) {
    fun getCryptoDispensingDisplay(): Single<CryptoDispensingDisplayResponse> = userRepository.getSessionInfo().flatMap {
        depositRepo.getCryptoDispensingDisplay(
            userID = it.userID,
            sid = it.sid
        )
    }

}
