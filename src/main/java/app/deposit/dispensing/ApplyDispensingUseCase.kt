/*
 * Submits an ApplyDispensingRequest for the current session. It resolves userID and sid, then
 * passes them with the unchanged request to DepositRepository.applyDispensing.
 */
package app.deposit.dispensing

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.ApplyDispensingRequest
import bbin.mobile.data.api.deposit.ApplyDispensingResponse

class ApplyDispensingUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    /**
     * An error from either the session lookup or the repository call reaches the subscriber.
     */
    fun applyDispensing(request: ApplyDispensingRequest): Observable<ApplyDispensingResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable { depositInteractor.applyDispensing(it.userID, it.sid, request) }
    }
}
