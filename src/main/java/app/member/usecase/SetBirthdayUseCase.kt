/*
 * Sets the birthday by reading the session from the login repository, then sending its user ID and
 * sid with the birthday string to the member interactor; an error at either step fails the
 * returned Single.
 */
package app.member.usecase

import io.reactivex.Single
import bbin.mobile.data.api.member.user.SetBirthdayRequest
import bbin.mobile.data.api.member.user.SetBirthdayResponse
import app.login.LoginRepository
import app.member.MemberInteractor

class SetBirthdayUseCase(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {
    fun setBirthday(birthday: String): Single<SetBirthdayResponse> {
        return userRepository.getSessionInfo()
            .flatMap { sessionInfo ->
                memberInteractor.setBirthday(
                    sessionInfo.userID,
                    sessionInfo.sid,
                    SetBirthdayRequest(birthday)
                )
            }
    }
}
