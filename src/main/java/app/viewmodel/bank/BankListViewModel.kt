/*
 * Holds bank lists for a bank picker and publishes the list to show through bankList. setBankData
 * must run first. It splits the given banks into those named by remit entries and the rest, and
 * stores the recent banks and the selected index. filterBanks then picks one of these lists, or
 * searches the non-remit banks by name, and posts the result.
 */
package app.viewmodel.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse.Bank
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse.Remit
import java.util.Locale

class BankListViewModel : BaseViewModel() {
    private var recentBanks: List<Bank> = listOf()
    private var remitBanks: List<Bank> = listOf()
    private var otherBanks: List<Bank> = listOf()
    /**
     * Stays -1 until setBankData copies iSelected.
     */
    var selectedIndex: Int = -1
        private set

    private val mutableBankList = MutableLiveData<List<Bank>>()
    var bankList: LiveData<List<Bank>> = mutableBankList
        private set

    private val mutableTimeLeft = MutableLiveData<Event<Int>>()
    val timeLeft: LiveData<Event<Int>> = mutableTimeLeft

    fun selectTab(strTab: String) {

    }

    fun setBankData(data: YourBankParams) {
        val listBank = data.listBank
        selectedIndex = data.iSelected
        // Banks referenced by the remit list (one per bank id), the rest go to otherBanks.
        remitBanks = data.listRemit.distinctBy { it.bankId }.mapNotNull { remit ->
            listBank.firstOrNull { bank -> bank.id == remit.bankId }
        }
        // Remit entries whose bankId matches no bank were dropped by mapNotNull above. The !in
        // check uses Bank equality, so a bank equal to one in remitBanks is left out here.
        otherBanks = listBank.filter { it !in remitBanks }
        recentBanks = data.listRecentBank
    }

    fun setTimeLeft(timeLeft: Int) {
        // Each call posts a new Event even when the value repeats, unlike setLoading.
        mutableTimeLeft.value = Event(timeLeft)
    }

    // "0", "1" and "2" select a tab; any other value is a search term over the other banks.
    fun filterBanks(type: String) {
        when (type) {
            "0" -> {
                mutableBankList.value = recentBanks
            }
            "1" -> {
                mutableBankList.value = otherBanks
            }
            "2" -> {
                mutableBankList.value = remitBanks
            }
            else -> {
                // Both the name and the term are lowercased with the default locale, so the term
                // "abc" matches a bank named "ABC Bank".
                val locale = Locale.getDefault()
                mutableBankList.value = otherBanks.filter {
                    it.name!!.lowercase(locale)
                        .contains(type.lowercase(locale))
                }
            }
        }
    }

    companion object {
        data class YourBankParams(
            val listBank: List<Bank>,
            val iSelected: Int,
            val listRemit: List<Remit>,
            val listRecentBank: List<Bank>,
            val iTimeLeft: Int
        )
    }
}
