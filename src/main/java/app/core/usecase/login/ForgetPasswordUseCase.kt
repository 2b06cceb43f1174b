package app.core.usecase.login

import io.reactivex.Observable
import app.login.LoginRepository
import bbin.mobile.data.api.login.password.ForgetPwdRequest
import bbin.mobile.data.api.login.password.ForgetPwdResponse

/** Asks for a new password for an account of the site, with the verify code and captcha tokens. */
class ForgetPasswordUseCase(private val userRepository: LoginRepository) {

    fun forgetPassword(
        srToken: String,
        userName: String,
        password: String,
        verifyCode: String,
        separator: String,
        phpSessionId: String,
        ssToken: String,
        tsToken: String
    ): Observable<ForgetPwdResponse> = userRepository.forgetPassword(
        ForgetPwdRequest(userName, password, verifyCode, separator, phpSessionId, srToken, ssToken, tsToken)
    )
}
