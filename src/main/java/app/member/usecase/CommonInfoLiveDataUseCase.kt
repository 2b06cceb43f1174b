/*
 * Provides the member's common info in two ways. One is LiveData that follows the logged-in user,
 * and the other is a direct read for the current session.
 */
package app.member.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import bbin.mobile.data.source.local.basic.CommonInfoEntity
import app.login.LoginRepository
import app.member.MemberInteractor

class CommonInfoLiveDataUseCase(
        private val userRepository: LoginRepository,
        private val memberInteractor: MemberInteractor
) {

    fun getCommonInfo(): LiveData<CommonInfoEntity> {
        // switchMap runs the query again whenever userDataLive emits. It drops the previous user's
        // source, so observers only ever see the latest userID's info.
        return userRepository.userDataLive.switchMap {
            memberInteractor.getCommonInfo(it.userID)
        }
    }

    fun getCommonInfoDirectly(): CommonInfoEntity {
        // Nothing here is wrapped in a stream. The session and the entity are both read on the
        // calling thread.
        val user = userRepository.getSessionInfoDirectly()
        return memberInteractor.getCommonInfoDirectly(user.userID)
    }
}
