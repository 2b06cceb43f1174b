/*
 * Checks that HomeCategoryViewModel relabels fishing products by their game kind. There are two
 * fishing products, of kinds 38 and 77, but the default data holds an entry only for 38, with the
 * short name JDB. Every other source the view model reads answers with a LiveData holding null.
 */
package bbin.mobile.viewmodel.home

import androidx.lifecycle.MutableLiveData
import app.home.repository.HomeInteractor
import app.lobby.LobbyRepository
import app.lobby2.GetPreActivityListUseCase
import app.lobby2.LobbyGateway
import app.login2.GetDefaultDataImgListUseCase
import app.unused
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.defaultData.DefaultDataDao
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.lobby.CasinoCategoryProvider
import bbin.mobile.lobby.GetActivityLabelUseCase
import bbin.mobile.lobby.LobbyProductLoader
import bbin.mobile.lobby.order.CasinoOrderLoader
import bbin.mobile.session.GetConfigUseCase
import bbin.mobile.viewmodel.ViewModelRule
import bbin.mobile.viewmodel.fake
import lobby.live.ProductListStore
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class HomeCategoryViewModelTest {
    @get:Rule val rule = ViewModelRule()

    /**
     * Builds a fishing product whose game code is "g" plus the kind and whose hall is the given
     * name. For example, kind "38" gives "g38" with hall "JDB Hall". All other fields are fixed.
     */
    private fun fishing(kind: String, hall: String) = ProductListEntity("t", "d", "g$kind", kind, null, null, hall, null, null, "fishing")

    @Test
    fun fishingGamesShowTheShortHallNameOfTheirGameKind() {
        // The config, activity labels and image list all hold null, so only the product list and
        // the default data shape the result.
        val home = fake<HomeInteractor>("getConfig" to MutableLiveData(null), "getActivityLabels" to MutableLiveData(null),
            "getDefaultDataImgList" to MutableLiveData(null))
        val lobby = fake<LobbyRepository>("getCasinoCategoriesLive" to MutableLiveData(null),
            "getProductList" to MutableLiveData(listOf(fishing("38", "JDB Hall"), fishing("77", "Old Hall"))))
        val defaults = fake<DefaultDataDao>("getDefaultDataDirectly" to listOf(DefaultDataEntity("38", nameAbb = "JDB")))
        val vm = HomeCategoryViewModel(GetConfigUseCase(home), ProductListStore(lobby), CasinoCategoryProvider(lobby),
            GetActivityLabelUseCase(home), defaults, GetDefaultDataImgListUseCase(home), LobbyGateway(unused(), lobby, SharedPreferenceDataSource(unused())),
            GetPreActivityListUseCase(lobby, home), CasinoOrderLoader(unused(), lobby), LobbyProductLoader(lobby, home, unused()))

        // The mapped LiveData computes only while it has an observer, so an empty observer is
        // attached before its value is read.
        vm.fishingProductsMapped.observeForever { }
        // a kind without a default entry keeps its hall name
        assertEquals(listOf("JDB", "Old Hall"), vm.fishingProductsMapped.value!!.map { it.gameHall })
    }
}
