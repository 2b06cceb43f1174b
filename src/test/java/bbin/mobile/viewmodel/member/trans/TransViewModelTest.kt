/*
 * Tests the transfer view model against a local server with canned answers for the wallet,
 * maintenance, wallet-list and transfer paths. The deposit repository also uses an in-memory Room
 * database. server(maintained) changes only whether wallet 5 is reported under maintenance, and
 * that decides whether a transfer out of Live ends in a result or in the maintenance error. Each
 * test runs loadData before transfer. The wallet names passed to transfer are sent as the list's
 * IDs: Live as 5 and Main as 1.
 */
package bbin.mobile.viewmodel.member.trans

import android.widget.Button
import androidx.room.Room
import app.LocalApi
import app.deposit.FreeTransferWalletLoader
import app.deposit.FreeTransferWalletUseCase
import app.deposit.MaintainBalanceLoader
import app.deposit.TransferBalanceUseCase
import app.deposit.TransferListLoader
import app.deposit.api.DepositRepositoryImpl
import app.maintain.MaintainRepository
import app.sessionOf
import bbin.mobile.data.api.login.UserData
import bbin.mobile.data.model.TransferItem
import bbin.mobile.data.source.local.AppDatabase
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.viewmodel.ViewModelRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransViewModelTest {
    @get:Rule val rule = ViewModelRule()

    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAOs run on the test thread; the database is closed after
     * each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    private val base = "/elibomApi/WebService/AIO6/"
    /**
     * The maintenance answer lists only wallet 5 (Live), so Main is never reported under
     * maintenance.
     */
    private fun server(maintained: Boolean) = LocalApi(mapOf(
        "${base}UserManage/GetFreeTranserWallet" to """{"enable":false,"walletType":2}""",
        "${base}MaintainManage/GMEmergencyMaintain" to """{"monitor_status":"N"}""",
        "${base}UserManage/Balance/GetTransferList" to
            """{"data":[{"id":"1","name":"Main","balance":"100"},{"id":"5","name":"Live","balance":"20.5"}]}""",
        "${base}MaintainManage/MaintainByList" to """[{"wallet":"5","isMaintain":$maintained,"inWhiteList":false}]""",
        "${base}UserManage/Balance/Transfer" to "\"Transfer done\"",
    ))

    private fun viewModel(server: LocalApi): TransViewModel {
        // Besides the session values, sessionOf gets a canned getCurrentUserDirectly answer.
        val login = sessionOf("u1", "s1", "6", "getCurrentUserDirectly" to UserData("acc", "pw", false))
        val deposit = DepositRepositoryImpl(server.api(), db.depositDao(), db.payCompanyUserDataDao())
        val maintain = MaintainRepository(server.api())
        return TransViewModel(MaintainBalanceLoader(login, deposit, maintain), TransferListLoader(login, deposit, maintain),
            FreeTransferWalletUseCase(login, deposit), FreeTransferWalletLoader(login, deposit, maintain),
            TransferBalanceUseCase(login, deposit, maintain), SharedPreferenceDataSource(context.getSharedPreferences("trans", 0)))
    }

    @Test
    fun walletsAreListedAndMoneyMovesBetweenTwoOfThem() = server(maintained = false).use { server ->
        val vm = viewModel(server)
        vm.loadData(false)
        // Names and balances come out exactly as the server sent them, balances still as strings.
        assertEquals(listOf("Main" to "100", "Live" to "20.5"), vm.transOutList.value)
        // walletType comes from GetFreeTranserWallet's answer, which also gives isFreeWallet
        // false.
        assertEquals(2, vm.walletType.value)
        assertEquals(false, vm.isFreeWallet.value)
        assertEquals(true, vm.isGameAmountVisible.value)

        val button = Button(context)
        // Selecting an item writes its name onto the button the item carries.
        vm.selectTransferItem(TransferItem("Live", "20.5", button), 1)
        assertEquals("Live", button.text.toString())
        vm.filterTransInList("ma")
        // The filter matches regardless of case: "ma" keeps Main and drops Live.
        assertEquals(listOf("Main" to "100"), vm.filteredTransInList.value!!.peekContent())

        vm.transfer(20, "Live", "Main")
        assertEquals("Transfer done", vm.transferResult.value)
        // The amount and both wallet IDs go out as numbers.
        assertEquals("""{"amount":20,"fromWallet":5,"toWallet":1}""", server.requests.last().body)
        // The request just before the transfer rechecks maintenance for the source wallet, 5,
        // together with a second wallet value.
        assertEquals("${base}MaintainManage/MaintainByList?wallet=5&wallet=BBIN", server.requests[server.requests.size - 2].path)
        assertEquals(false, vm.isTransferTimeout())
    }

    @Test
    fun aTransferToWalletsAllUnderMaintenanceShowsTheMaintenanceDialog() = server(maintained = true).use { server ->
        val vm = viewModel(server)
        vm.loadData(false)
        vm.transfer(20, "Live", "Main")
        // With wallet 5 under maintenance the transfer ends in transferError and never sets
        // transferResult.
        assertEquals("MBLstate", vm.transferError.value!!.peekContent())
        assertEquals(null, vm.transferResult.value)
    }
}
