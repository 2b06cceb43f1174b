/*
 * Requests a currency exchange result for the current session, forwarding the caller's action
 * string to the deposit repository.
 */
package app.deposit.crypto

import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CryptoExchangeResponse
import io.reactivex.Single

/*
* 币种兑换取得
* */
class CryptoExchange(private val userRepository: LoginRepository, private val depositRepo: DepositRepository) {
    fun exchangeCrypto(action: String, cryptoPrice: Int): Single<CryptoExchangeResponse> =
        userRepository.getSessionInfo().flatMap {
            // The price argument is sent as the repository's extra parameter, alongside the user
            // ID and session ID taken from the emitted session info.
            depositRepo.getCryptoExchange(
                userID = it.userID,
                sid = it.sid,
                action = action,
                extra = cryptoPrice
            )
        }
}
