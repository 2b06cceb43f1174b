/*
 * Holds the bank list for an in-bank deposit screen and exposes a filtered view of it, plus a
 * selected index and bank name, as LiveData. applyParams has to run first: it loads banks and
 * selectedIndex from InBankParams, which filterBanks then narrows by name. The tab string and
 * selectedIndex are plain fields read back through getters, while updateSelectedIndex and
 * setBankName only post Events.
 */
package bbin.mobile.viewmodel.deposit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Event
import app.viewmodel.BaseViewModel
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import com.game6.`in`.r1.R

class InBankViewModel(
    private val context: Context
) : BaseViewModel() {

    companion object {
        data class InBankParams(var listRemit: List<PayCompanyDisplayResponse.Remit>,
                                var iSelected: Int,
                                var iTimeLeft: Int)
    }

    private var banks = listOf<PayCompanyDisplayResponse.Remit>()
    private var tab: String = ""
    /**
     * -1 until applyParams supplies an index.
     */
    private var selectedIndex = -1

    private val mutableBanks = MutableLiveData<List<PayCompanyDisplayResponse.Remit>>()
    val banksLiveData : LiveData<List<PayCompanyDisplayResponse.Remit>> = mutableBanks

    private val mutableSelectedIndex = MutableLiveData<Event<Int>>()
    val selectedIndexLiveData : LiveData<Event<Int>> = mutableSelectedIndex

    private val mutableBankName = MutableLiveData<Event<String>>()
    val bankName : LiveData<Event<String>> = mutableBankName

    fun filterBanks(type: String) {
        // An empty source posts an empty list, even when type is the localized "all" label.
        if (banks.isEmpty()) {
            mutableBanks.value = listOf()
        } else {
            // Matching the "all" label posts the whole list; any other text keeps banks whose name
            // contains it ignoring case, with a null name treated as empty. For example type "ab"
            // keeps "ABC" but drops a bank with a null name, and an empty type keeps every bank.
            if (type == context.getString(R.string.pay_quick_all)) {
                mutableBanks.value = banks
            } else {
                val filterList = banks.filter { s -> s.name.orEmpty().contains(type, ignoreCase = true) }
                mutableBanks.value = filterList
            }
        }
    }

    fun updateSelectedIndex(index: Int) {
        mutableSelectedIndex.value = Event(index)
    }

    fun setBankName(strBankName: String) {
        mutableBankName.value = Event(strBankName)
    }

    fun getSelectedIndex() = selectedIndex

    fun applyParams(inBankParams: InBankParams){
        banks = inBankParams.listRemit
        selectedIndex = inBankParams.iSelected
    }

    fun getBanks() = banks

    fun setTab(strTab: String){
        tab = strTab
    }

    fun getTab() = tab
}
