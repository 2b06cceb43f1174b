/*
 * Checks that `HomeRepositoryImpl` fetches banners and marquee news from `LocalApi`, stores them
 * in an in-memory Room database, and reads them back as `LiveData`. The test awaits each fetch
 * before reading, and uses the `now` helper to turn a `LiveData` read into a plain value.
 */
package app.home.repository

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.LocalApi
import app.di.AppConfig
import app.sessionOf
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Running Room queries inline makes `LiveData` reads finish on the calling thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()

    @After
    fun close() = db.close()

    /**
     * An empty observer activates the `LiveData`, and idling the main looper delivers its value.
     * The `!!` fails the test if nothing was emitted.
     */
    private fun <T> LiveData<T>.now(): T {
        observeForever { }
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    @Test
    fun bannersAndMarqueeAreFetchedAndKeptForTheSite() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/ADManage/GetBanner" to """{"chg_passwd":1,"rotate":[{"title":"Welcome","path":"/m/promo","openType":"blank","delay":"3",
            "image":{"size640X225":{"zh_tw":"tw.png","zh_cn":"cn.png","en":"en.png"}},"subGameId":{"gameKind":"3","gameType":"3001"}}]}""",
        "/elibomApi/WebService/AIO6/GameManage/GetMarquee" to """{"messageData":[{"contents":"Hello"},{"contents":"Maintenance at noon"}]}""",
    )).use { server ->
        val home = HomeRepositoryImpl(context, server.api(), sessionOf("u1", "s1", "6", "setChangePasswordFlag" to null), db.bannerDao(),
            db.configDao(), db.newsDao(), db.linkDao(), db.lobbyTypeDao(), db.activityLabelDao(), db.defaultDataImgDao(),
            SharedPreferenceDataSource(context.getSharedPreferences("home", 0)))

        // `loadBanners` stores the fetched banners, which `getBanners` then reads back from the
        // database.
        home.loadBanners().blockingFirst()
        val banner = home.getBanners().now().single()
        // Of the image sizes and languages given, the English 640X225 image is expected to become
        // `imgUrlUs`.
        assertEquals(listOf("Welcome", "en.png", "blank", "3001"), listOf(banner.title, banner.imgUrlUs, banner.openType, banner.subGameId!!.gameType))

        home.syncNews("u1", "s1").blockingGet()
        // Sorted, because the stored order of the news is not what is being checked.
        assertEquals(listOf("Hello", "Maintenance at noon"), home.getNews().now().map { it.message }.sorted())
        assertEquals(AppConfig.separator, home.getNews().now().first().msgDataName)
    }
}
