/*
 * Gives access to the logged-in member's entity, either as an Observable or as LiveData that
 * follows user changes, plus a direct read of the session.
 */
package app.member.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import app.login.LoginRepository
import app.member.MemberInteractor
import bbin.mobile.data.model.SessionInfo
import bbin.mobile.data.source.local.basic.MemberEntity
import io.reactivex.Observable

class MemberUseCase(
    private val userRepository: LoginRepository,
    private val memberInteractor: MemberInteractor
) {

    fun getMember(): Observable<MemberEntity> {
        // The user data is resolved first, and its account is then used as the key for the member
        // lookup.
        return userRepository.getUserDataSingle()
            .flatMapObservable { memberInteractor.getMember(it.account) }
    }

    /**
     * This is a synchronous read on the calling thread, with no stream involved.
     */
    fun getSessionInfo(): SessionInfo {
        return userRepository.getSessionInfoDirectly()
    }

    fun getMemberLiveData(): LiveData<MemberEntity> {
        return userRepository.userDataLive.switchMap {
            // A null account still triggers the live query, keyed by an empty string. switchMap
            // swaps the source each time the user data changes.
            memberInteractor.getMemberLive(it.account ?: "")
        }
    }
}
