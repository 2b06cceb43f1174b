/*
 * Runs the recently played flow over an in-memory Room database and a local server that answers
 * only the config request. The home repository syncs and stores that config. A recorder then saves
 * three played games through a proxy lobby repository backed by the recently played DAO. The
 * loader is expected to list only the game whose kind the config orders, with its hall name taken
 * from the login session's mapping.
 */
package lobby.recent

import androidx.room.Room
import app.LocalApi
import app.home.repository.HomeRepositoryImpl
import app.lobby.LobbyRepository
import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RecentlyPlayedLoaderTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the blocking calls below run DAO work on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /** The lobby repository's recently played rows, kept in the app's database. */
    private val lobby = Proxy.newProxyInstance(LobbyRepository::class.java.classLoader, arrayOf(LobbyRepository::class.java)) { _, m, args ->
        when (m.name) {
            "getRecentlyPlayed" -> db.recentlyPlayedDao().getRecentlyPlayed(args[0] as String)
            "insertRecentlyPlayed" -> db.recentlyPlayedDao().insert(args[0] as RecentlyPlayedEntity).toObservable()
            else -> throw UnsupportedOperationException(m.name)
        }
    } as LobbyRepository

    /**
     * Only kind and type vary between games; the image URL is built from the type.
     */
    private fun game(kind: String, type: String) =
        CasinoCategoryEntity("t$type", "6", null, "1", "Slots", type, kind, null, null, "BB", null, "https://img/$type.png")

    @Test
    fun playedGamesOfTheConfiguredKindsAreListedWithTheHallAbbreviation() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/AIOApp/GetConfig" to """{"order":{"CASINO":{"order":["5"]},"CHESS":["66"],"VIDEO":{"order":[]}},"orderList":["CASINO"]}""",
    )).use { server ->
        val login = sessionOf("u1", "s1", "6", "isPatternEnabled" to false, "isRemembered" to false,
            "getGameNameMapping" to Observable.just(listOf(GameNameMappingEntity("5", "BBC"))))
        val home = HomeRepositoryImpl(context, server.api(), login, unused(), db.configDao(), unused(), unused(), unused(),
            unused(), unused(), SharedPreferenceDataSource(context.getSharedPreferences("recent", 0)))
        // The first sync fetches the config from the local server and stores it through the config
        // DAO, so the ordered kinds are in place before the loader runs.
        home.syncConfig("s1").blockingFirst()
        // the same config again writes nothing
        assertEquals(0L, home.syncConfig("s1").blockingFirst())

        val recorder = RecentlyPlayedRecorder(lobby, login)
        // Kind 5 is in CASINO's order; kinds 99 and 30 appear in no order of the config.
        recorder.recordEntity(game("5", "5001")).blockingFirst()
        recorder.recordEntity(game("99", "9901")).blockingFirst()
        recorder.recordEntity(game("30", "3001")).blockingFirst()

        // only the kind the site's config orders stays; kind 30 waits for the pattern log in
        val drawer = RecentlyPlayedLoader(context, lobby, login, home).loadRecentlyPlayed().blockingFirst().getValue("1")
        assertEquals("Recently played", drawer.categoryName)
        // Game 5001 of kind 5 is the only entry, and its hall BBC matches the mapping entry for 5
        // rather than the entity's own BB.
        assertEquals(listOf("5001" to "BBC"), drawer.gameList.map { it.gameType to it.gameHall })
    }
}
