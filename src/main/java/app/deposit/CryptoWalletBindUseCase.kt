/*
 * Binds a crypto wallet by sending the caller's request to the deposit repository, together with
 * the current session's user id and sid, and returning that repository Observable.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CryptoWalletBindRequest

class CryptoWalletBindUseCase(
    private val userRepository: LoginRepository,
    private val depositRepo: DepositRepository
) {

    fun bindCryptoWallet(request: CryptoWalletBindRequest): Observable<Any> {
        return userRepository.getSessionInfo().flatMapObservable {
            depositRepo.bindCryptoWallet(it.userID, it.sid, request)
        }
    }
}
