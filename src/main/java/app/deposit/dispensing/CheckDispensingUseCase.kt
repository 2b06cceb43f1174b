/*
 * Checks dispensing for a type by resolving the session and then calling checkDispensing with its
 * userID, sid and the type. The repository's response is emitted.
 */
package app.deposit.dispensing

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CheckDispensingResponse

class CheckDispensingUseCase(private val userRepository: LoginRepository, private val depositRepo: DepositRepository) {
    fun checkDispensing(type: String): Observable<CheckDispensingResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable { depositRepo.checkDispensing(it.userID, it.sid, type) }
    }
}
