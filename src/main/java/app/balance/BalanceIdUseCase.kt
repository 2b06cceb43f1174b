/*
 * Looks up the current session, then asks the balance interactor for balance ids using that
 * session's user id and sid.
 */
package app.balance

import io.reactivex.Single
import app.login.LoginRepository

class BalanceIdUseCase(
    private val userRepository: LoginRepository,
    private val balanceInteractor: BalanceInteractor
) {

    fun getBalanceIds(): Single<List<Long>> {
        return userRepository.getSessionInfo().flatMap {
            balanceInteractor.fetchBalanceIds(it.userID, it.sid)
        }
    }
}
