/*
 * initRegister wraps AppConfig's device id in a RegisterInitRequest and returns
 * registerInteractor's getSecurimage stream for it.
 */
package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import bbin.mobile.data.api.register.RegisterInitRequest
import bbin.mobile.data.api.register.SecurimageResponse
import io.reactivex.Observable

class RegisterInit(private val registerInteractor: RankingComponent) {

    fun initRegister(): Observable<SecurimageResponse> =
        registerInteractor.getSecurimage(RegisterInitRequest(AppConfig.deviceId()))
}
