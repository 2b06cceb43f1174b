/*
 * Passes AppConfig.separator to the home interactor's easy link lookup and returns the LiveData it
 * produces unchanged.
 */
package app.home.menu

import androidx.lifecycle.LiveData
import app.di.AppConfig
import app.home.repository.HomeInteractor
import bbin.mobile.data.source.local.link.LinkEntity

class EasyLinkProvider(private val homeInteractor: HomeInteractor) {
    fun getEasyLink(): LiveData<LinkEntity> {
        return homeInteractor.getEasyLink(AppConfig.separator)
    }
}
