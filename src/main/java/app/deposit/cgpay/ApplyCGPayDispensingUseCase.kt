/*
 * Sends an ApplyCGPayDispensingRequest for the logged-in session. The session's userID and sid are
 * paired with the request and forwarded to the deposit repository.
 */
package app.deposit.cgpay

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.ApplyCGPayDispensingRequest
import bbin.mobile.data.api.deposit.ApplyCGPayDispensingResponse

class ApplyCGPayDispensingUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    /**
     * The request is passed through untouched, and the repository call starts only after the
     * session info is emitted.
     */
    fun applyCGPayDispensing(request: ApplyCGPayDispensingRequest): Observable<ApplyCGPayDispensingResponse> =
            userRepository.getSessionInfo()
                    .flatMapObservable { depositInteractor.applyCgPayDispensing(it.userID, it.sid, request) }
}
