/*
 * Fetches the bank list by turning the session Single into an Observable and passing its user id
 * and sid to the deposit repository.
 */
package app.deposit

import io.reactivex.Observable
import app.deposit.api.DepositRepository
import app.login.LoginRepository
import bbin.mobile.data.api.deposit.BankListResponse

class BankListUseCase(
    private val userRepository: LoginRepository,
    private val depositRepo: DepositRepository
) {

    fun getBankList(): Observable<BankListResponse> {
        return userRepository.getSessionInfo()
            .flatMapObservable {
                depositRepo.getBankList(it.userID, it.sid)
            }
    }
}
