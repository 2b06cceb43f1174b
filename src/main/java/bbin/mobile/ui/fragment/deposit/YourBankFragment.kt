/*
 * Shows a bank picker with tabs, a search box and a countdown. It is fed by parameters that the
 * hosting activity passes in. onViewCreated hooks up the observers first, then hands those
 * parameters to BankListViewModel and starts the timer. It then builds the tabs, adding the recent
 * tab only when recent banks exist, and attaches the list. Picking a tab or typing a query calls
 * filterBanks, and the view model's bankList feeds the adapter. The timeLeft event, the countdown
 * reaching zero and the toolbar back button all post GO_BACK to the parent's shared
 * DepositMainViewModel.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.navigation.CoroutineLauncher
import app.common.Event
import app.common.EventObserver
import app.deposit.hilt.BankListAdapter
import app.deposit.hilt.YourBankHiltFragment
import app.viewmodel.bank.BankListViewModel
import app.viewmodel.bank.BankListViewModel.Companion.YourBankParams as BankListParams
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.ui.activity.BaseMainActivity
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.ui.binding.BankSelectBinding

class YourBankFragment : YourBankHiltFragment<BankSelectBinding, BankListViewModel>() {

    companion object {
        fun newInstance(): YourBankFragment = YourBankFragment()
    }

    override val viewModelClass: Class<BankListViewModel> get() = BankListViewModel::class.java

    override val bindingVariableId: Int get() = 143

    override val layoutId: Int get() = R.layout.fragment_your_bank

    /**
     * One adapter instance is built on first access around baseViewModel and reused by both the
     * bankList observer and the RecyclerView.
     */
    private val adapter: BankListAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BankListAdapter(baseViewModel)
    }

    /**
     * Scoped to the parent fragment's ViewModelStore, so GO_BACK messages posted here reach the
     * parent; requireParentFragment throws if this fragment has no parent fragment.
     */
    private val depositViewModel: DepositMainViewModel by createViewModelLazy(
        DepositMainViewModel::class,
        { requireParentFragment().viewModelStore })

    private var timerJob: Job? = null
    /**
     * Seconds remaining; replaced by iTimeLeft when parameters arrive.
     */
    private var countdown = 300

    /**
     * Index i must match the tab at position i in tabType, because selectTab maps tab.position
     * back to a key through this list.
     */
    private var tabList: MutableList<Pair<String, TabLayout.Tab>> = mutableListOf()
    /**
     * Blank means no tab has been chosen yet, so selectDefaultTab falls back to the first tab.
     */
    private var selectedTabKey: String = ""
    private var searchQuery: String = ""

    private fun clearSearch() {
        // Resetting searchQuery first makes the listener's blank-text guard skip the callback
        // fired by setQuery, so filterBanks is not called with an empty query.
        searchQuery = ""
        viewDataBinding.svYourBank.setQuery("", false)
        viewDataBinding.svYourBank.clearFocus()
    }

    private fun observeViewModel() {
        baseViewModel.apply {
            loadingState.observe(viewLifecycleOwner,
                EventObserver { isLoading -> mainViewModel.setLoading(isLoading) })
            bankList.observe(viewLifecycleOwner, Observer { banks ->
                adapter.updateBanks(banks, selectedIndex)
            })
            // The remaining count is handed to the activity under the key "YourBankFragment"
            // before the parent is told to go back.
            timeLeft.observe(viewLifecycleOwner, EventObserver { count ->
                (activity as BaseMainActivity).setDataPassed(Pair("YourBankFragment", count))
                depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
            })
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        viewDataBinding.recyclerView.apply {
            itemAnimator = null
            adapter = this@YourBankFragment.adapter
            layoutManager = linearLayoutManager
        }
    }

    private fun setupSearchView() {
        viewDataBinding.svYourBank.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Blank text equal to the stored query is no change, as happens after clearSearch;
                // returning true marks the change as handled.
                if (newText.isBlank() && searchQuery == newText) return true

                searchQuery = newText
                baseViewModel.filterBanks(searchQuery)
                return true
            }
        })
        viewDataBinding.svYourBank.apply {
            // Below Android N, the framework's internal search text field is found by its resource
            // name and aligned to the bottom.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val searchTextId =
                    context.resources.getIdentifier("android:id/search_src_text", null, null)
                val searchText = findViewById<AutoCompleteTextView>(searchTextId)
                searchText.gravity = Gravity.BOTTOM
            }
        }
    }

    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.pay_company_your_bank_title),
                ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER,
            )
        )
    }

    private fun selectDefaultTab() {
        // With tabs ["0","2","1"] and selectedTabKey "1" the index is 2; a key not in the list
        // gives -1 and is mapped to 0, as is a blank key.
        val defaultTabIndex =
            if (selectedTabKey.isNotBlank()) tabList.indexOfFirst { it.first == selectedTabKey }
            else 0
        tabList[defaultTabIndex.takeIf { it != -1 } ?: 0].second.select()
        // Calling selectTab directly applies the view model filter even when select() does not
        // fire onTabSelected, for example when the tab is already selected.
        selectTab(tabList[defaultTabIndex.takeIf { it != -1 } ?: 0].second)
    }


    private fun startTimer() {
        // Cancelling any earlier job keeps a single timer running.
        timerJob?.cancel()
        timerJob = CoroutineLauncher.launch {
            while (isActive) {
                // The tick runs before the first delay, so the first decrement happens
                // immediately.
                onCountdownTick()
                delay(1000) // Update every second
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    private fun onCountdownTick() {
        // For values from 1 to 300 this subtracts one: from 1 it gives (1+299)%300 = 0, which
        // triggers going back, and from 0 it gives 299.
        countdown = (countdown + 300 - 1) % 300
        // Handle what happens when countdown reaches 0
        if (countdown == 0) {
            (activity as BaseMainActivity).setDataPassed(Pair("YourBankFragment", -1))
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        }
    }

    override fun onDestroyView() {
        // The timer and the toolbar handler are cleared before the view is torn down, so neither
        // posts GO_BACK for a view that is gone.
        stopTimer()
        toolbarViewModel.clearOnClick()

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is shared, so its title and style are set again on every resume.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var isExistRecent = false
        val mAct = (activity as BaseMainActivity)
        val recData = mAct.getDataPassed()
        observeViewModel()

        // Only a YourBankParams object starts the timer and can enable the recent tab; any other
        // passed data leaves the defaults.
        if (recData is BankListParams) {
            baseViewModel.setBankData(recData)
            countdown = recData.iTimeLeft
            startTimer()
            isExistRecent = recData.listRecentBank.isNotEmpty()
            mAct.setAnnouncementDialog()
        }

        setupSearchView()
        // The keys map to recent ("0"), recommend ("2") and others ("1") through getTabTitle.
        setupTabs(
            if (isExistRecent)
                listOf("0", "2", "1")
            else
                listOf("2", "1")
        )
        setupRecyclerView()

        toolbarViewModel.setOnClick {
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        }
    }

    private fun setupTabs(listKey: List<String>) {
        val tabLayout = viewDataBinding.tabType

        // Add tabs based on categories
        if (tabLayout.tabCount == 0) tabList.clear()
        var pos = 0
        listKey.forEach { key ->
            // Update the first existing tab with this key that is still in the layout
            var isUpdated = false
            // Reuse the first stored tab with this key whose position still exists in the layout,
            // refreshing its title; otherwise a new tab is inserted at pos.
            for (existingTabIndex in tabList.indices) {
                if (tabList[existingTabIndex].first != key) continue
                val existingTab = tabLayout.getTabAt(existingTabIndex) ?: continue
                existingTab.text = getTabTitle(key)
                tabList[existingTabIndex] = Pair(key, existingTab)
                isUpdated = true
                break
            }

            if (!isUpdated) {
                // Add new tab
                val newTab = tabLayout.newTab().apply { text = getTabTitle(key) }
                // Tabs are added unselected; selection is applied afterwards by selectDefaultTab.
                tabLayout.addTab(newTab, pos, false)
                tabList.add(pos, Pair(key, newTab))
            }
            pos++
        }

        // Set up the Tab Selected Listener
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) = selectTab(tab)
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Restore the previously selected tab, or select the first one
        selectDefaultTab()
    }

    private fun selectTab(tab: TabLayout.Tab?) {
        selectedTabKey = tabList[tab!!.position].first
        baseViewModel.selectTab(selectedTabKey)

        clearSearch()

        // The search box is hidden on the recent and recommend tabs and shown only on others.
        val visibleSearchView = when (selectedTabKey) {
            "0", "2" -> View.GONE
            else -> View.VISIBLE
        }

        viewDataBinding.svYourBank.visibility = visibleSearchView

        // The tab key is passed through the same filterBanks call that the search box uses.
        baseViewModel.filterBanks(selectedTabKey)
    }

    private fun getTabTitle(key: String): String {
        // Unknown keys are shown as their own text.
        return when (key) {
            "1" -> getString(R.string.pay_company_others)
            "0" -> getString(R.string.pay_company_recent)
            "2" -> getString(R.string.lobby_tab_recommend)
            else -> key
        }
    }
}
