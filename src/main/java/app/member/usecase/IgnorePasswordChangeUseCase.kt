/*
 * Tells the home interactor to ignore the password-change prompt, passing the given type inside an
 * IgnorePwdChgRequest.
 */
package app.member.usecase

import app.home.repository.HomeInteractor
import bbin.mobile.data.api.login.password.IgnorePwdChgRequest
import bbin.mobile.data.api.login.password.IgnorePwdChgResponse
import io.reactivex.Observable

/**
 * 忽略更改密碼
 */
class IgnorePasswordChangeUseCase(
    private val homeRepository: HomeInteractor
) {

    fun ignorePasswordChange(type: Int): Observable<IgnorePwdChgResponse> {
        // type is forwarded unchanged. Unlike the other use cases, no session credentials are
        // added here.
        return homeRepository.changeIgnorePassword(IgnorePwdChgRequest(type = type))
    }
}
