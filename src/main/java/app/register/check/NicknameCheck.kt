/*
 * Checks a nickname by handing it unchanged to registerInteractor's checkNickName and returning
 * that stream.
 */
package app.register.check

import app.register.RankingComponent
import bbin.mobile.data.api.register.CheckResponse
import io.reactivex.Observable

class NicknameCheck(private val registerInteractor: RankingComponent) {

    fun checkNickname(nickName: String): Observable<CheckResponse> =
        registerInteractor.checkNickName(nickName)
}
