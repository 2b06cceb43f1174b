/*
 * Checks the deposit DAO's transfer list and the pay company DAO's recent banks, each kept per
 * member in an in-memory Room database. A second insert for the same member must replace the
 * first. A member with no row makes the Single fail with EmptyResultSetException instead of
 * emitting.
 */
package bbin.mobile.data.source.local.deposit

import androidx.room.EmptyResultSetException
import androidx.room.Room
import bbin.mobile.data.api.deposit.TransferListResponse
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.payCompany.PayCompanyUserDataEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DepositDaoTest {

    /**
     * In memory, so every test instance starts from empty tables.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun transferListAndRecentBanksAreKeptPerMember() {
        val wallets = TransferListResponse(listOf(TransferListResponse.Wallet("1", "main", "10")))
        // An empty response goes in first and the wallets second. Reading back the wallets shows
        // the later row for "u1" won.
        db.depositDao().insertTransferList(TransferListEntity("u1", TransferListResponse())).blockingGet()
        db.depositDao().insertTransferList(TransferListEntity("u1", wallets)).blockingGet()
        assertEquals(wallets, db.depositDao().getTransferList("u1").blockingFirst().transferList)

        val payCompany = db.payCompanyUserDataDao()
        payCompany.insertPayCompanyUserData(PayCompanyUserDataEntity("u1", listOf("ICBC", "CMB"))).blockingGet()
        assertEquals(listOf("ICBC", "CMB"), payCompany.getPayCompanyUserData("u1").blockingGet().listRecentBank)
        // "u2" was never stored, so the query has no row to emit.
        payCompany.getPayCompanyUserData("u2").test().assertError(EmptyResultSetException::class.java)
    }
}
