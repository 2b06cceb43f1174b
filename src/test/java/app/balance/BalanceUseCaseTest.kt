/*
 * Runs the balance use case and repository against a local HTTP server and an in-memory Room
 * database. BalanceIdUseCase triggers the fetch with the session, the repository keeps the rows
 * per member, and fetchBalances reads them back. The answers map is stored in a field and also
 * handed to LocalApi, which looks it up on every request, so replacing an entry mid-test changes
 * the next response.
 */
package app.balance

import androidx.room.Room
import app.LocalApi
import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.balance.BalanceDao_Impl
import bbin.mobile.data.source.local.balance.BalanceEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BalanceUseCaseTest {

    /**
     * allowMainThreadQueries lets the blockingGet calls reach the DAO on the test thread. The raw
     * CREATE TABLE gives `balance_entity` its uid primary key, and IF NOT EXISTS makes it a no-op
     * when the table already exists.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build().apply {
            openHelper.writableDatabase.execSQL("CREATE TABLE IF NOT EXISTS `balance_entity` (`uid` TEXT NOT NULL, " +
                "`userID` TEXT NOT NULL, `gameKind` TEXT NOT NULL, `balance` TEXT NOT NULL, `gameTypeName` TEXT NOT NULL, " +
                "`gameTypeNameCN` TEXT NOT NULL, `gameTypeNameEN` TEXT NOT NULL, `gameTypeNameTW` TEXT NOT NULL, " +
                "`maintain` INTEGER NOT NULL, PRIMARY KEY(`uid`))")
        }

    private lateinit var answers: MutableMap<String, String>

    @After
    fun close() = db.close()

    @Test
    fun balancesAreFetchedKeptAndReadBackForTheMember() = LocalApi(mutableMapOf(
        "/elibomApi/WebService/AIO6/BalanceManage/Balance" to
            """{"data":[{"gameKind":"Total","balance":"125.50"},{"gameKind":"3","balance":"25.50","gameTypeNameEN":"Live","maintain":true}]}""",
    ).also { answers = it }).use { server ->
        val session = sessionOf("u1", "s1")
        // The Retrofit client and the DAO are real; the third dependency and the preferences'
        // inner one are unused() proxies, so any call on them fails the test.
        val balances = BalanceRepositoryImpl(server.api(), BalanceDao_Impl(db), unused(), SharedPreferenceDataSource(unused()))

        // Both JSON entries count, Total included.
        assertEquals(2, BalanceIdUseCase(session, balances).getBalanceIds().blockingGet().size)
        // Exactly one request went out, carrying the session id from sessionOf in its sid header.
        assertEquals("s1", server.requests.single().sid)
        val kept = balances.fetchBalances("u1").blockingGet()
        assertEquals(listOf("Total" to "125.50", "3" to "25.50"), kept.map { it.gameKind to it.balance })
        assertEquals(true, kept[1].maintain)
        // Rows are per member: u2 has none.
        assertEquals(emptyList<BalanceEntity>(), balances.fetchBalances("u2").blockingGet())
        // a later answer without the wallet leaves the member its own wallets only
        answers["/elibomApi/WebService/AIO6/BalanceManage/Balance"] = """{"data":[{"gameKind":"Total","balance":"100"}]}"""
        // The answer was swapped before this second fetch.
        BalanceIdUseCase(session, balances).getBalanceIds().blockingGet()
        assertEquals(listOf("Total" to "100"), balances.fetchBalances("u1").blockingGet().map { it.gameKind to it.balance })
    }
}
