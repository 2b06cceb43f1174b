/*
 * Runs a deposit audit for a type. The session lookup runs first, and its userID and sid are
 * passed with type to auditDeposit.
 */
package app.deposit.dispensing

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.AuditDepositResponse

class AuditDepositUseCase(private val userRepository: LoginRepository, private val depositRepo: DepositRepository) {
    fun auditDeposit(type: String): Observable<AuditDepositResponse> {
        return userRepository.getSessionInfo()
                .flatMapObservable { depositRepo.auditDeposit(it.userID, it.sid, type) }
    }
}
