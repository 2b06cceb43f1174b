package bbin.mobile.viewmodel.member.trans

import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.common.formatCurrency
import app.deposit.FreeTransferWalletLoader
import app.deposit.FreeTransferWalletUseCase
import app.deposit.MaintainBalanceLoader
import app.deposit.TransferBalanceUseCase
import app.deposit.TransferListLoader
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.TransferListResponse
import bbin.mobile.data.model.TransferItem
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import bbin.mobile.extension.exception.APIException
import bbin.mobile.extension.exception.GMEmergencyMaintainException
import bbin.mobile.extension.exception.MaintainByListException
import bbin.mobile.extension.exception.UserPermissionException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** A money move the screen can open in the transfer history. */
data class TransferHistoryDeposit(val gameCode: String, val depositTime: String, val currency: String, val amount: String)

/**
 * The transfer screen: the member's wallets with their balances, the free-transfer (automatic) mode and transfers
 * between two wallets. Wallets are shown and picked as (name, balance) pairs.
 */
class TransViewModel(
    private val maintainBalanceLoader: MaintainBalanceLoader,
    private val transferListLoader: TransferListLoader,
    private val freeTransferWalletUseCase: FreeTransferWalletUseCase,
    private val freeTransferWalletLoader: FreeTransferWalletLoader,
    private val transferBalanceUseCase: TransferBalanceUseCase,
    private val sharedSource: SharedPreferenceDataSource
) : BaseViewModel() {

    private var wallets: List<TransferListResponse.Wallet> = emptyList()

    /** When the unanswered transfer was sent; 0 while none is waiting. */
    private var transferSentAt = 0L

    val currency: String get() = sharedSource.currency

    val transOutList = MutableLiveData<List<Pair<String, String>>>()
    val transInList = MutableLiveData<List<Pair<String, String>>>()
    val filteredTransOutList = MutableLiveData<Event<List<Pair<String, String>>>>()
    val filteredTransInList = MutableLiveData<Event<List<Pair<String, String>>>>()
    val selectedItem = MutableLiveData<Event<Pair<TransferItem, Int>>>()
    val errorMessage = MutableLiveData<Event<String>>()
    val transferError = MutableLiveData<Event<String>>()
    val transferResult = MutableLiveData<String>()
    val isFreeWallet = MutableLiveData<Boolean>()
    val walletType = MutableLiveData<Int?>()
    val totalAmount = MutableLiveData<String>()
    val totalGameAmount = MutableLiveData<String>()
    val interestAmount = MutableLiveData<String>()
    val isGameAmountVisible = MutableLiveData<Boolean>()
    val drawerEnabled = MutableLiveData<Event<Boolean>>()
    val isLoading = MutableLiveData<Event<Boolean>>()
    val isHelpVisible = MutableLiveData<Event<Boolean>>()
    val depositHistory = MutableLiveData<Event<TransferHistoryDeposit>>()
    /** Raised by the layout's bound transfer button: the screen holds the form and sends it. */
    val transferRequest = MutableLiveData<Event<Unit>>()

    /**
     * Reads the free-transfer mode, then fetches the wallets (kept in the database) and reads them back. The first load (refresh false) shows the progress bar in place
     * of the form; the side drawer is locked until the answer arrives.
     */
    fun loadData(refresh: Boolean) {
        if (!refresh) isLoading.value = Event(true)
        drawerEnabled.value = Event(false)
        addDisposable(freeTransferWalletUseCase.fetchFreeTransferWallet()
            .flatMap { wallet -> maintainBalanceLoader.load().flatMap { transferListLoader.load() }.map { wallet to it?.transferList?.data.orEmpty() } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (wallet, list) ->
                walletType.value = wallet.walletType
                isFreeWallet.value = wallet.enable
                setWallets(list)
                isLoading.value = Event(false)
                drawerEnabled.value = Event(true)
            }, {
                isLoading.value = Event(false)
                drawerEnabled.value = Event(true)
                if (it is UserPermissionException) transferError.value = Event(errorKey(it))
                else errorMessage.value = Event(it.message.orEmpty())
            }))
    }

    fun refresh() = loadData(true)

    private fun setWallets(list: List<TransferListResponse.Wallet>) {
        wallets = list
        val pairs = list.map { it.name to it.balance }
        transOutList.value = pairs
        transInList.value = pairs
        // Wallet "1" is the main wallet; the others are game wallets.
        val games = list.filter { it.id != "1" }
        totalAmount.value = list.sumOf { it.balance.toDoubleOrNull() ?: 0.0 }.toString().formatCurrency()
        totalGameAmount.value = games.sumOf { it.balance.toDoubleOrNull() ?: 0.0 }.toString().formatCurrency()
        isGameAmountVisible.value = games.isNotEmpty()
    }

    /** Moves amount from the wallet named transOut to the one named transIn. */
    fun transfer(amount: Int, transOut: String, transIn: String) {
        transferSentAt = System.currentTimeMillis()
        addDisposable(transferBalanceUseCase.transferBalanceAfterMaintainCheck(amount, walletId(transOut), walletId(transIn))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                transferSentAt = 0L
                transferResult.value = it
            }, {
                transferSentAt = 0L
                // the server's refusal shows its own message; the keyed ones have their dialogs
                if (it is APIException) errorMessage.value = Event(it.message.orEmpty()) else transferError.value = Event(errorKey(it))
            }))
    }

    fun transfer() {
        transferRequest.value = Event(Unit)
    }

    /** True while a transfer has waited longer than TRANSFER_TIMEOUT_MS for its answer. */
    fun isTransferTimeout(): Boolean =
        transferSentAt != 0L && System.currentTimeMillis() - transferSentAt > TRANSFER_TIMEOUT_MS

    private fun walletId(name: String): Int = wallets.firstOrNull { it.name == name }?.id?.toIntOrNull() ?: 0

    /** The screen's dialog keys: "state" no permission, "MBLstate" maintenance, anything else a general error. */
    private fun errorKey(e: Throwable): String = when (e) {
        is UserPermissionException -> "state"
        is MaintainByListException, is GMEmergencyMaintainException -> "MBLstate"
        else -> ""
    }

    /** Turns the free-transfer mode on ("true") or off ("false"). */
    fun updateWalletMode(isOpen: String) {
        addDisposable(freeTransferWalletLoader.transferFreeWallet(isOpen)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFreeWallet.value = it?.enable ?: (isOpen == "true") }, { transferError.value = Event(errorKey(it)) }))
    }

    /** Writes the picked wallet on the button it was picked for. */
    fun selectTransferItem(item: TransferItem, position: Int) {
        item.btn.text = item.title
        selectedItem.value = Event(item to position)
    }

    fun filterTransInList(text: String) {
        filteredTransInList.value = Event(transInList.value.orEmpty().filter { it.first.contains(text, true) })
    }

    fun filterTransOutList(text: String) {
        filteredTransOutList.value = Event(transOutList.value.orEmpty().filter { it.first.contains(text, true) })
    }

    fun setHelpVisible(show: Boolean) {
        isHelpVisible.value = Event(show)
    }

    companion object {
        const val TRANSFER_TIMEOUT_MS = 30_000L
    }
}
