package app.login2

import io.reactivex.Observable
import app.login.LoginRepository
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.api.login.gesture.RalleToLoginByPatternRequest
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity

/** Finishes a pattern log in that a second device confirmed with its token; keeps the level. */
class RalleToPatternLoginUseCase(
    private val userRepository: LoginRepository,
    private val sharedSource: SharedPreferenceDataSource
) {

    operator fun invoke(userLogin: UserLoginEntity, loginType: Int, verifyType: Int, ralleToToken: String): Observable<PatternLoginResponse> =
        userRepository.patternLoginByAuth(
            loginType.toString(), userLogin, RalleToLoginByPatternRequest(ralleToToken, loginType, verifyType)
        ).doOnNext { sharedSource.levelId = it.levelId }
}
