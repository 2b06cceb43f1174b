package app.register.check

import app.domain.interactor.register.RegisterInteractor
import bbin.mobile.data.api.register.CheckResponse
import io.reactivex.Observable

class NicknameCheck(private val registerInteractor: RegisterInteractor) {

    /**
     * Checks the nickname with the server, passing it through unchanged.
     */
    fun checkNickname(nickName: String): Observable<CheckResponse> =
        registerInteractor.checkNickname(nickName)
}
