package app.login2

import app.login.LoginRepository
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.api.login.decodeQrCodeLoginData
import bbin.mobile.data.model.Captcha
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import io.reactivex.Observable

/**
 * Logs in with a scanned login QR code: the member name and one-time login token it carries go to
 * the account log in, which keeps the member's level; then the pattern lock state decides what to offer next.
 */
class QrCodeLoginUseCase(
    private val userRepo: LoginRepository,
    private val sharedSource: SharedPreferenceDataSource
) {

    fun login(qrText: String): Observable<AfterLoginEvent> =
        Observable.fromCallable { qrText.decodeQrCodeLoginData() }.flatMap { qrCode ->
            userRepo.login(UserData(qrCode.username, qrCode.loginToken, false), Captcha(userId = qrCode.username))
        }.map {
            sharedSource.levelId = it.levelId
            val userId = userRepo.getSessionInfoDirectly().userID
            when {
                !userRepo.isPatternEnabled -> AfterLoginEvent.NONE
                userRepo.getUserLoginInfoByIDDirectly(userId)?.hasPattern == true -> AfterLoginEvent.BindWithExistPattern
                else -> AfterLoginEvent.BindPattern
            }
        }
}
