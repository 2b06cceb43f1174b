package app.deposit.dispensing

import a0.b.o_2
import app.deposit.api.DepositApi2
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.CheckDispensingResponse

class CheckDispensingUseCase(private val userRepository: LoginRepository, private val depositRepo: DepositApi2) {
    fun checkDispensing(type: String): o_2<CheckDispensingResponse> {
        // Only type comes from the caller; userID and sid are read from the session info.
        return userRepository.getSessionInfo()
                .c { depositRepo.checkDispensing(it.userID, it.sid, type) }
    }
}
