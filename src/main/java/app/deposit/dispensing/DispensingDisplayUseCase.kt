package app.deposit.dispensing

import a0.b.o_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.DispensingDisplayResponse

class DispensingDisplayUseCase(private val userRepository: LoginRepository, private val depositInteractor: DepositApi2) {
    /**
     * Takes no arguments: the display query is built only from the session's userID and sid.
     */
    fun getDispensingDisplay(): o_2<DispensingDisplayResponse> = userRepository.getSessionInfo()
            .c { depositInteractor.getDispensingDisplay(it.userID, it.sid) }
}
