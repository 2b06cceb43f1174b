package app.register.check

import app.di.AppConfig
import app.domain.interactor.register.RegisterInteractor
import androidx.lifecycle.LiveData
import bbin.mobile.data.source.local.register.RegisterEntity

class RegisterStore(private val registerInteractor: RegisterInteractor) {

    /**
     * Observes the locally stored registration entity for this device id.
     */
    fun observeRegisterEntity(): LiveData<RegisterEntity> =
        registerInteractor.observeRegisterEntity(AppConfig.deviceId())
}
