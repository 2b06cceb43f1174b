/*
 * Sends an email address to the member interactor for the current session, wrapping the raw string
 * in an EMailRequest and returning the resulting mail status as an Observable.
 */
package app.member

import app.login.LoginRepository
import bbin.mobile.data.api.member.user.EMailRequest
import bbin.mobile.data.api.member.user.MemberResponse
import io.reactivex.Observable

class MailSender(private val userRepo: LoginRepository, private val memberInteractor: MemberInteractor) {
    fun sendMail(mail:String): Observable<MemberResponse.MailStatus> {
        return userRepo.getSessionInfo().flatMapObservable {
            memberInteractor.sendMail(uid = it.userID, sid = it.sid, emailRequest = EMailRequest(mail))
        }
    }
}
