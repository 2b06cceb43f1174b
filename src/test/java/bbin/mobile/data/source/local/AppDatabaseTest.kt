/*
 * Tests the Room database that the app opens under the file name "app-database" with two
 * migrations, running under Robolectric. The database is built lazily on first DAO use, so a test
 * can first write an older file under the same name. Each test closes it afterwards. The tests
 * cover a member round trip, the upgrade of a version 22 file, and the order of recently played
 * games.
 */
package bbin.mobile.data.source.local

import androidx.room.EmptyResultSetException
import androidx.room.Room
import bbin.mobile.data.api.member.user.MemberResponse
import bbin.mobile.data.source.local.basic.MemberEntity
import bbin.mobile.data.source.local.recentlyplay.RecentlyPlayedEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so olderFileIsRebuiltOnUpgrade can write its version 22 file before Room opens the
     * name. allowMainThreadQueries lets the blocking calls run on the test thread.
     */
    private val db by lazy {
        Room.databaseBuilder(app, AppDatabase::class.java, "app-database")
            .addMigrations(MIGRATION_21_22, MIGRATION_22_23)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    @Test
    fun memberRecordIsStoredAndReadBack() {
        val member = MemberEntity("member1", MemberResponse(nickname = "Nick", currency = "RMB"))
        db.memberDao().insertBasicInfo(member)!!.blockingGet()

        val read = db.memberDao().getBasicInfoByObservable("member1")!!.blockingFirst()
        assertEquals(member, read)
        // a member never stored has no push switches: the Single fails rather than emitting null
        val error = db.memberDao().getPushSwitch("nobody")!!.test().errors()
        assertTrue(error.single() is EmptyResultSetException)
    }

    @Test
    fun olderFileIsRebuiltOnUpgrade() {
        // Writes a version 22 file with a one-column member table and one row, and closes it
        // before Room touches the same name.
        app.openOrCreateDatabase("app-database", 0, null).apply {
            execSQL("CREATE TABLE member_entity (account TEXT)")
            execSQL("INSERT INTO member_entity VALUES ('old')")
            version = 22
            close()
        }
        // The first DAO call opens the database, so the upgrade from 22 runs here. The insert must
        // then succeed in spite of the old one-column table, and the file must end at version 23.
        db.memberDao().insertBasicInfo(MemberEntity("m2", MemberResponse()))!!.blockingGet()
        assertEquals("m2", db.memberDao().getBasicInfoByObservable("m2")!!.blockingFirst()!!.account)
        assertEquals(23, db.openHelper.readableDatabase.version)
    }

    @Test
    fun recentlyPlayedGamesComeBackNewestFirst() {
        // The row id is "u1" plus the game type, so both inserts of "a" share a key. The later
        // one, at time 300, is expected to replace the row stored at time 100.
        fun game(type: String, time: Long) =
            RecentlyPlayedEntity("u1$type", "u1", "3", type, "", "App", "", "1", "icon", time)
        val dao = db.recentlyPlayedDao()
        dao.insert(game("a", 100)).blockingGet()
        dao.insert(game("b", 200)).blockingGet()
        // playing "a" again replaces its row
        dao.insert(game("a", 300)).blockingGet()

        // Expected: "a" (300) before "b" (200), so rows come back by descending timestamp.
        val list = dao.getRecentlyPlayed("u1").blockingGet()
        assertEquals(listOf("a", "b"), list.map { it.gameType })
        assertEquals(300L, list[0].timestamp)
    }
}
