package app.login2

import app.login.LoginRepository
import bbin.mobile.data.api.login.gesture.PatternLoginResponse
import bbin.mobile.data.api.login.gesture.RalleToLoginByPatternRequest
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.login.UserLoginEntity
import io.reactivex.Observable

/**
 * Logs a saved member in with the token the authenticator (RalleTo) app gave; the member's level
 * is kept as after any log in. The request names the member by its id; the domain is not sent.
 */
class RalleToPatternLoginUseCase(
    private val userRepository: LoginRepository,
    private val sharedSource: SharedPreferenceDataSource
) {

    operator fun invoke(
        userLogin: UserLoginEntity,
        accountType: Int,
        domain: Int,
        ralleToToken: String
    ): Observable<PatternLoginResponse> =
        userRepository.patternLoginByAuth(accountType.toString(), userLogin, RalleToLoginByPatternRequest(ralleToToken))
            .doOnNext { sharedSource.levelId = it.levelId }
}
