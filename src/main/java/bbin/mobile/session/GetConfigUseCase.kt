package bbin.mobile.session

import androidx.lifecycle.LiveData
import app.home.repository.HomeInteractor
import bbin.mobile.data.source.local.config.ConfigEntity
import io.reactivex.Observable

/**
 * The site's stored configuration (menus, game order, switches).
 */
class GetConfigUseCase(private val homeInteractor: HomeInteractor) {

    /** Observed from the database; emits again whenever the stored config changes. */
    fun getConfig(domainCode: String): LiveData<ConfigEntity> = homeInteractor.getConfig(domainCode)

    /** The stored config of one domain, read once. */
    operator fun invoke(domainCode: String): Observable<ConfigEntity> =
        homeInteractor.getConfigSingle(domainCode).toObservable()

    /** Read at once; null while no config is stored. */
    fun getConfig(): ConfigEntity? = homeInteractor.getDirectConfig()
}
