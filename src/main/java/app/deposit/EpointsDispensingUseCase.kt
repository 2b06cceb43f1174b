/*
 * Applies for e-points dispensing: it resolves the current session, then sends the caller's
 * request to the deposit repository with the session's user id and sid, returning that Single.
 */
package app.deposit

import io.reactivex.Single
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.ApplyEpointsDispensingRequest
import bbin.mobile.data.api.deposit.ApplyEpointsDispensingResponse

class EpointsDispensingUseCase(
    private val userRepository: LoginRepository,
    private val depositRepo: DepositRepository
) {

    fun applyEpoints(request: ApplyEpointsDispensingRequest): Single<ApplyEpointsDispensingResponse> {
        return userRepository.getSessionInfo().flatMap {
            depositRepo.applyEPointsDispensing(it.userID, it.sid, request)
        }
    }
}
