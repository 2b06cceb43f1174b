package app.register.check

import app.di.AppConfig
import app.domain.interactor.register.RegisterInteractor
import bbin.mobile.data.api.register.RegisterInitRequest
import bbin.mobile.data.api.register.SecurimageResponse
import io.reactivex.Observable

class RegisterInit(private val registerInteractor: RegisterInteractor) {

    /**
     * Starts a registration using the device id and returns the SecurimageResponse payload.
     */
    fun initRegister(): Observable<SecurimageResponse> =
        registerInteractor.initRegister(RegisterInitRequest(AppConfig.deviceId()))
}
