/*
 * Reads the current session, then asks the member interactor for mail info using only the
 * session's user ID, and exposes the result as an Observable of mail status.
 */
package app.member

import app.login.LoginRepository
import bbin.mobile.data.api.member.user.MemberResponse
import io.reactivex.Observable

class MailStatusFetch(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {
    fun getMailStatus(): Observable<MemberResponse.MailStatus> {
        return userRepository.getSessionInfo().flatMapObservable {
            memberInteractor.getMailInfo(it.userID)
        }
    }
}
