/*
 * Exposes live recommend entries for the "Carousel" key, passing the app-wide AppConfig separator
 * as the second lookup argument.
 */
package app.lobby3

import androidx.lifecycle.LiveData
import app.di.AppConfig
import app.lobby.LobbyRepository
import bbin.mobile.data.source.local.recommend.RecommendEntity

class CarouselRecommendSource(private val lobbyInteractor: LobbyRepository) {

    fun getCarouselRecommend(): LiveData<List<RecommendEntity>> =
        lobbyInteractor.getRecommendLive("Carousel", AppConfig.instance.separator)
}
