package app.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.LocalApi
import app.sessionOf
import app.unused
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.data.source.local.balance.BalanceDao
import bbin.mobile.data.source.local.balance.BalanceEntity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test

class BalanceUseCaseTest {

    /** Keeps rows by uid, as the table's primary key does. */
    private class MemoryBalanceDao : BalanceDao {
        val rows = linkedMapOf<String, BalanceEntity>()
        override fun insertAll(balances: List<BalanceEntity>): Single<List<Long>> =
            Single.fromCallable { balances.map { rows[it.uid] = it; rows.size.toLong() } }
        override fun getBalances(userID: String): Single<List<BalanceEntity>> =
            Single.fromCallable { rows.values.filter { it.userID == userID } }
        override fun getBalancesLive(userID: String): LiveData<List<BalanceEntity>> = MutableLiveData()
    }

    @Test
    fun balancesAreFetchedKeptAndReadBackForTheMember() = LocalApi(mapOf(
        "/elibomApi/WebService/AIO6/BalanceManage/Balance" to
            """{"data":[{"gameKind":"Total","balance":"125.50"},{"gameKind":"3","balance":"25.50","gameTypeNameEN":"Live","maintain":true}]}""",
    )).use { server ->
        val session = sessionOf("u1", "s1")
        val balances = BalanceRepositoryImpl(server.api(), MemoryBalanceDao(), unused(), SharedPreferenceDataSource(unused()))

        assertEquals(2, BalanceIdUseCase(session, balances).getBalanceIds().blockingGet().size)
        assertEquals("s1", server.requests.single().sid)
        val kept = balances.fetchBalances("u1").blockingGet()
        assertEquals(listOf("Total" to "125.50", "3" to "25.50"), kept.map { it.gameKind to it.balance })
        assertEquals(true, kept[1].maintain)
        assertEquals(emptyList<BalanceEntity>(), balances.fetchBalances("u2").blockingGet())
    }
}
