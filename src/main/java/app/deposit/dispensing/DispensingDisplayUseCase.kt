/*
 * Loads dispensing display data, with the session's userID and sid as the only inputs. The
 * repository call starts only after the session info is emitted.
 */
package app.deposit.dispensing

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DispensingDisplayResponse

class DispensingDisplayUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositRepository) {
    fun getDispensingDisplay(): Observable<DispensingDisplayResponse> = userRepository.getSessionInfo()
            .flatMapObservable { depositInteractor.getDispensingDisplay(it.userID, it.sid) }
}
