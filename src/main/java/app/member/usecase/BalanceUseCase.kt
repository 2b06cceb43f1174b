/*
 * Fetches the current member's balance by reading the session's userID and sid, then passing them
 * to the member interactor's balance request.
 */
package app.member.usecase

import app.login.LoginRepository
import app.member.MemberInteractor
import io.reactivex.Observable

/**
 * 獲取餘額
 */
class BalanceUseCase(
    private val userRepository: LoginRepository,
    private val basicInteractor: MemberInteractor
) {

    fun getBalance(): Observable<Long> {
        // The balance request starts only after the session source succeeds; if reading the
        // session fails, that error reaches the subscriber and no balance call is made.
        return userRepository.getSessionInfo().flatMapObservable {
            basicInteractor.getBalance(
                userID = it.userID,
                sid = it.sid
            )
        }
    }
}
