/*
 * Checks how LobbyProductLoader orders products and fills in missing icons. It runs over an
 * in-memory Room database, a HomeRepositoryImpl synced from a local config server, and a
 * LobbyRepository built as a dynamic proxy. The config must first be synced into the config DAO;
 * then products go into the product list DAO. Products of a kind the config orders come back in
 * the casino order, and those without an icon take the default data's image. A kind the config
 * does not name keeps its stored products.
 */
package bbin.mobile.lobby

import androidx.room.Room
import app.LocalApi
import app.di.AppConfig
import app.home.repository.HomeRepositoryImpl
import app.lobby.LobbyRepository
import app.sessionOf
import app.unused
import bbin.mobile.data.api.lobby.CasinoOrderResponse
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.data.source.local.lobby.ProductListEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LobbyProductLoaderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** The lobby repository's product list, kept by the product list DAO; the casino order lists c then a. */
    private val lobby = Proxy.newProxyInstance(LobbyRepository::class.java.classLoader, arrayOf(LobbyRepository::class.java)) { _, m, args ->
        when (m.name) {
            "getProductListByFlowable" -> db.productListDao().getProductListByFlowable(args[0] as String, args[1] as String)
            "getCasinoOrderDirectly" -> CasinoOrderResponse.CasinoOrderEntity(id = args[2] as String, games = listOf(listOf("c"), listOf("a")))
            else -> throw UnsupportedOperationException(m.name)
        }
    } as LobbyRepository

    /**
     * The id is "t" plus the game type, in the domain code AppConfig reports. The kind is passed
     * twice, as the fourth and last constructor argument.
     */
    private fun product(type: String, kind: String, icon: String?) =
        ProductListEntity("t$type", AppConfig.getDomainCode(), type, kind, null, null, "BB", null, icon, kind)

    @Test
    fun storedProductsFollowTheCasinoOrderAndLackingIconsTakeTheDefaultImage() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/AIOApp/GetConfig" to """{"order":{"CASINO":{"order":["5"]},"CHESS":["66"],"VIDEO":{"order":[]}},"orderList":["CASINO"]}""",
    )).use { server ->
        val login = sessionOf("u1", "s1", "6", "getDefaultDataDirectly" to listOf(DefaultDataEntity("5", img = listOf("https://img/5.png"))))
        val home = HomeRepositoryImpl(context, server.api(), login, unused(), db.configDao(), unused(), unused(), unused(),
            unused(), unused(), SharedPreferenceDataSource(context.getSharedPreferences("products", 0)))
        // Blocks until the config is stored, since the loader reads it from the config DAO.
        home.syncConfig("s1").blockingFirst()
        // "a" has its own icon, "b" and "c" have none, and "x" is kind "3".
        db.productListDao().insertProductList(listOf(product("a", "5", "https://img/a.png"), product("b", "5", null),
            product("c", "5", null), product("x", "3", null))).blockingGet()

        val loader = LobbyProductLoader(lobby, home, login)
        // b is named by no group of the order and is left out; c has no icon of its own
        assertEquals(listOf("c" to "https://img/5.png", "a" to "https://img/a.png"),
            loader.loadProducts("5", "o1").blockingFirst().map { it.gameType to it.iconPathUrl })
        // a kind the config does not order keeps the stored products
        assertEquals(listOf("x"), loader.loadProducts("3", "o1").blockingFirst().map { it.gameType })
    }
}
