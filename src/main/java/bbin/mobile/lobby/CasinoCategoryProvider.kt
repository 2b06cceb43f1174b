/*
 * Reads casino categories for the configured domain code, either as a live list or as a one-shot
 * map grouped by each entry's sort key. CategoryGrouper turns the flat entity list into that map:
 * groups are ordered by numeric sort value, each group's first entry gives the title, and its
 * non-title entries become the game list.
 */
package bbin.mobile.lobby

import androidx.lifecycle.LiveData
import app.di.AppConfig
import app.lobby.LobbyRepository
import app.common.BottomDrawerData
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import io.reactivex.Single
import io.reactivex.functions.Function

class CasinoCategoryProvider(
    private val lobbyInteractor: LobbyRepository
) {

    fun getCategories(): LiveData<List<CasinoCategoryEntity>> {
        return lobbyInteractor.getCasinoCategoriesLive(AppConfig.getDomainCode())
    }

    fun getCategoryMap(domainCode: String = AppConfig.getDomainCode()): Single<Map<String, BottomDrawerData>> {
        return lobbyInteractor
            .getCasinoCategories(domainCode)
            .map(CategoryGrouper())
    }

    private class CategoryGrouper: Function<List<CasinoCategoryEntity>, Map<String, BottomDrawerData>  > {
        override fun apply(models: List<CasinoCategoryEntity>): Map<String, BottomDrawerData> {
            val categoryMap = models.groupBy { it.sort }
            val data = LinkedHashMap<String, BottomDrawerData>()
            try {
                // Keys are sorted as integers, so sorts "10", "2" and "1" come out as 1, 2, 10,
                // and the LinkedHashMap keeps that order. A key such as "01" parses to 1, so the
                // lookup with "1" finds nothing and the !! throws into the catch, keeping any
                // groups already added.
                categoryMap.keys.map { it.toInt() }.sorted().forEach { order ->
                    val models = categoryMap[order.toString()]!!
                    // The title comes from the group's first entry, whether or not that entry is a
                    // title row.
                    val title = models[0].categoryName
                    val games = ArrayList<CasinoCategoryEntity>()
                    models.forEach {
                        if (!it.isTitle) games.add(it)
                    }

                    data[order.toString()] = BottomDrawerData(
                        sort = order.toString(),
                        categoryName = title,
                        gameList = games
                    )

                }
            } catch (e: Exception) {
                // a sort key that is not a number leaves the map empty
            }
            return data
        }
    }
}
