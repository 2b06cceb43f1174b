package app.register.check

import app.di.AppConfig
import app.register.RankingComponent
import androidx.lifecycle.LiveData
import bbin.mobile.data.source.local.register.RegisterEntity

class RegisterStore(private val registerInteractor: RankingComponent) {

    /**
     * Observes the locally stored registration entity, kept under the separator as domain code.
     */
    fun observeRegisterEntity(): LiveData<RegisterEntity> =
        registerInteractor.getRegisterInfo(AppConfig.separator())
}
