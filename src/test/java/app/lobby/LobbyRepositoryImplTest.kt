/*
 * Checks how `LobbyRepositoryImpl` stores product lists and activities fetched from `LocalApi` in
 * an in-memory Room database. Every repository made by `repo` shares that one database, so a
 * second repository reads what the first stored. In the second test, an insert that fails must
 * leave the activities stored earlier in place.
 */
package app.lobby

import androidx.room.Room
import app.LocalApi
import app.di.AppConfig
import bbin.mobile.data.api.lobby.ProductListRequest
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.lobby.ProductListEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LobbyRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private fun repo(server: LocalApi) = LobbyRepositoryImpl(server.api(), db.productListDao(), db.casinoCategoryDao(),
        db.independentDao(), db.recommendDao(), db.casinoOrderDao(), db.recentlyPlayedDao(), db.activityDao(),
        db.bbActivityDao(), SharedPreferenceDataSource(context.getSharedPreferences("lobby", 0)), db.preActivityDao())

    @Test
    fun fetchedProductsReplaceTheKindsStoredOnes() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/GameManage/GetProductList" to
            """{"list":[{"productName":"P1","productIsActive":"1","productIcon":"p1.png","productSort":"2"}]}""",
    )).use { server ->
        val code = AppConfig.getDomainCode()
        // An older product of the same domain code and type "5" is stored first, so replacement
        // can be seen.
        db.productListDao().insertProductList(listOf(ProductListEntity("old", code, "g", "5", null, null, "BB", null, null, "5"))).blockingGet()
        val lobby = repo(server)
        lobby.insertProductList("u1", "s1", ProductListRequest("d.example", code, "zh-tw", "5")).blockingGet()
        val stored = lobby.getProductListByFlowable(code, "5").blockingFirst()
        // Only the fetched product remains; the stored "old" row is gone.
        assertEquals(listOf(Triple("P1", "p1.png", "2")), stored.map { Triple(it.productName, it.productIcon, it.productSort) })
        // The requested type is sent as `productType` in the query string.
        assertTrue(server.requests.single().path.contains("productType=5"))
    }

    @Test
    fun fetchedActivitiesAreStoredAndAGroupOfTwoKeepsTheOldOnes() {
        // The first response has two groups: one holds activity a1 and the other is empty.
        LocalApi(mapOf("/elibomApi/WebService/AIO6/GameManage/GetAllActivity" to
            """{"group":[{"listData":[{"bossClassID":"5","activityID":"a1","title":"T1","sort":"1","status":1}]},{"listData":[]}]}""",
        )).use { server ->
            repo(server).insertActivityList("u1", "s1", listOf("5")).blockingGet()
            // A new repository on the same database reads back what the previous one stored.
            assertEquals(listOf("a1" to "T1"), repo(server).getActivityList("5").blockingFirst().map { it.activityID to it.title })
        }
        LocalApi(mapOf("/elibomApi/WebService/AIO6/GameManage/GetAllActivity" to
            """{"group":[{"listData":[{"activityID":"a2"},{"activityID":"a3"}]}]}""",
        )).use { server ->
            val lobby = repo(server)
            // Storing this response is expected to fail, and the stored list must still hold only
            // a1.
            assertTrue(runCatching { lobby.insertActivityList("u1", "s1", listOf("5")).blockingGet() }.isFailure)
            assertEquals(listOf("a1"), lobby.getActivityListAll().blockingFirst().map { it.activityID })
        }
    }
}
