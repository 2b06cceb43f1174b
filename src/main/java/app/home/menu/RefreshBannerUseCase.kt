package app.home.menu

import app.home.repository.HomeInteractor
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import io.reactivex.Observable

/**
 * Fetches the home banners again and stores them; emits the saved row ids.
 */
class RefreshBannerUseCase(
    private val homeInteractor: HomeInteractor,
    private val sharedSource: SharedPreferenceDataSource
) {

    fun refreshBanner(): Observable<List<Long>> = homeInteractor.loadBanners()
}
