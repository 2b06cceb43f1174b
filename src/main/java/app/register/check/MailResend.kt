/*
 * Resends the registration mail check: resendMailCheck maps its seven arguments into a
 * MailRequest, adds AppConfig's device id as encryptString, and returns registerInteractor's
 * mailCheckResend stream.
 */
package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import bbin.mobile.data.api.register.CheckResponse
import bbin.mobile.data.api.register.MailRequest
import io.reactivex.Observable

class MailResend(private val registerInteractor: RankingComponent) {

    fun resendMailCheck(
        mailSR: String,
        mailSS: String,
        mailTS: String,
        userName: String,
        email: String,
        rmNum: String,
        cid: String
    ): Observable<CheckResponse> =
        registerInteractor.mailCheckResend(
            MailRequest(
                encryptString = AppConfig.deviceId(),
                mailRequest = mailSR,
                mailSign = mailSS,
                timeStamp = mailTS,
                userName = userName,
                mailAddress = email,
                returnMessage = rmNum,
                cid = cid
            )
        )
}
