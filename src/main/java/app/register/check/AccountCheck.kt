/*
 * Checks an account name: checkAccount builds a CheckAccountRequest from the name, key k and
 * AppConfig's device id, then returns registerInteractor's checkUserAccount stream unchanged.
 */
package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import bbin.mobile.data.api.register.CheckAccountRequest
import bbin.mobile.data.api.register.CheckResponse
import io.reactivex.Observable

class AccountCheck(private val registerInteractor: RankingComponent) {

    fun checkAccount(
        account: String,
        k: String
    ): Observable<CheckResponse> = registerInteractor.checkUserAccount(
        CheckAccountRequest(
            userName = account,
            key = k,
            encryptString = AppConfig.deviceId()
        )
    )
}
