package app.home.menu

import app.home.repository.HomeInteractor
import bbin.mobile.data.api.home.config.CustomMenuResponse
import io.reactivex.Observable

/**
 * Fetches the site's custom menu settings (footer width mode and items).
 */
class FetchCustomMenuUseCase(private val homeInteractor: HomeInteractor) {

    fun fetchCustomMenu(): Observable<CustomMenuResponse> = homeInteractor.fetchCustomMenu()
}
