/*
 * Requests a QR code response for the current session. userID and sid are read from the session
 * info and then passed to getCgGbPayQrCode.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CGGBPayQrCodeResponse

class CGGBPayQrCodeUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    /**
     * Optional arguments that are left out stay null and are forwarded as null, while type must
     * always be supplied.
     */
    fun queryCGGBPayQrCode(type: String, payCode: String? = null, payAccount: String? = null, payChannel: String? = null): Observable<CGGBPayQrCodeResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable { depositInteractor.getCgGbPayQrCode(it.userID, it.sid, type, payCode, payAccount, payChannel) }
    }
}
