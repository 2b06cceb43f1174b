/*
 * Shows a deposit screen that lists bank remittance options, filtered by one tab per bank plus a
 * leading "all" tab, and counts down a time limit before sending the user back. onViewCreated
 * reads params handed over through BaseMainActivity, applies them to baseViewModel and starts a
 * one-second countdown coroutine, then builds the tabs, lists, click listeners and search. Tab
 * selection, the search field and the folding bank-name grid all write the chosen bank name to
 * baseViewModel, whose LiveData updates the adapters. Picking a remit or running out of time
 * passes a result through the activity and posts GO_BACK on the view model shared with the parent
 * fragment.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.navigation.CoroutineUtils
import app.common.Event
import app.common.EventObserver
import app.deposit.hilt.InBankBaseFragment
import app.deposit.hilt.InBankNameAdapter
import app.deposit.hilt.InBankRemitAdapter
import app.ui.binding.SearchListBinding2 as SearchListBinding
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedGridLayoutManager
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.ui.activity.BaseMainActivity
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.InBankViewModel
import com.game6.`in`.r1.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class InBankFragment : InBankBaseFragment<SearchListBinding, InBankViewModel>() {

    /**
     * Seconds left on the countdown; onViewCreated replaces it with iTimeLeft, and tickCountdown
     * lowers it once per second.
     */
    private var pageIndex = 300
    private var timerJob: Job? = null
    /**
     * Name of the bank whose tab should be selected; when blank, selectCurrentTab falls back to
     * the stored remit index.
     */
    private var selectedBank: String = ""
    /**
     * Index 0 is the "all" label, followed by one name per distinct bankId, in the same order as
     * tabs.
     */
    private var bankNames: MutableList<String> = mutableListOf()
    /**
     * Kept parallel to the TabLayout positions, so tabs[tab.position] gives the bank name of a
     * tab.
     */
    private val tabs: MutableList<Pair<String, TabLayout.Tab>> = mutableListOf()

    /**
     * Scoped to the parent fragment, so messages posted here reach the parent's deposit flow.
     */
    private val depositViewModel: DepositMainViewModel by viewModels({ requireParentFragment() })

    private val remitAdapter by lazy { InBankRemitAdapter(baseViewModel) }
    private val bankNameAdapter by lazy { InBankNameAdapter(baseViewModel) }

    override val layoutId get() = R.layout.fragment_in_bank

    // data binding variable id
    override val bindingVariableId get() = 46
    override val viewModelClass: Class<InBankViewModel> get() = InBankViewModel::class.java

    private fun observeViewModel() {
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(it)
        })
        baseViewModel.banksLiveData.observe(viewLifecycleOwner, Observer<List<PayCompanyDisplayResponse.Remit>> {
            // The adapter also receives the stored selected index, so it can mark the chosen
            // remit.
            remitAdapter.updateRemits(it, baseViewModel.getSelectedIndex())
        })
        // A remit was picked: its index is handed to the activity under this fragment's key before
        // navigating back.
        baseViewModel.selectedIndexLiveData.observe(viewLifecycleOwner, EventObserver {
            (activity as BaseMainActivity).setDataPassed(Pair("InBankFragment", it))
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        })

        baseViewModel.bankName.observe(viewLifecycleOwner, EventObserver {
            selectedBank = it
            selectCurrentTab()
            // Folds the bank-name grid after a name is chosen from it.
            viewDataBinding.contentLayout.isVisible = false
        })
    }

    private fun setupRecyclerViews() {
        viewDataBinding.listView.run {
            layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
            itemAnimator = null
            adapter = remitAdapter
        }

        viewDataBinding.historyList.run {
            layoutManager = FixedGridLayoutManager(context, 3)
            setItemAnimator(null)
            adapter = bankNameAdapter

        }
    }

    private fun setupTabs() {
        bankNames = mutableListOf(getString(R.string.pay_quick_all))
        // Banks without a name fall back to their bankId; distinctBy keeps the first remit of each
        // bankId.
        bankNames.addAll(baseViewModel.getBanks().distinctBy { it.bankId }.map { it.name ?: it.bankId.toString() })

        viewDataBinding.tabLayout.run {

            // The tabs field outlives the view, so a freshly inflated, empty TabLayout must not be
            // matched against stale Tab objects.
            if (tabCount == 0) {
                tabs.clear()
            }
            // Existing tabs with the same name are reused, and missing ones are inserted at their
            // list index so positions stay aligned with bankNames.
            bankNames.forEachIndexed { index, bankName ->
                var found = false
                for (i in tabs.indices) {
                    if (tabs[i].first == bankName) {
                        getTabAt(i)?.also { tab ->
                            tab.text = bankName
                            tabs[i] = Pair(bankName, tab)
                            found = true
                        }
                        if (found) break
                    }
                }
                if (!found) {
                    newTab().also { tab ->
                        tab.text = bankName
                        addTab(tab, index, false)
                        tabs.add(index, Pair(bankName, tab))
                    }
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                // Only a change of selection reaches this method; reselecting a tab does nothing
                // here, which is why selectCurrentTab also calls selectTab directly.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedBank = tabs[tab.position].first
                    baseViewModel.setTab(selectedBank)
                    baseViewModel.filterBanks(selectedBank)
                }
            })
        }

        selectCurrentTab()
    }


    private fun updateToolbar() {
        val config: ToolBarConfig = ToolBarConfig(
            title = getString(R.string.pay_company_in_bank_hint),
            type = ToolBarType.ONLY_BACK,
            style = ToolBarStyle.MEMBER,
        )
        setToolbarConfig(config)
    }

    private fun setupClickListeners() {
        val binding = viewDataBinding
        binding.titleText.setOnClickListener(QuickFilterClickListener(binding, this))
        binding.emptyText.setOnClickListener(HideUnfoldClickListener(binding))
        binding.contentLayout.setOnClickListener(CloseUnfoldClickListener(binding))
    }

    /**
     * Unfolds the bank name list and fills it according to the current tab.
     */
    class QuickFilterClickListener(val binding: SearchListBinding, val fragment: InBankFragment) :
        View.OnClickListener {
        override fun onClick(v: View) {
            binding.contentLayout.setVisibility(View.VISIBLE)
            // && binds tighter than ||, so the full name list is shown when the stored tab equals
            // the first tab's name or is empty; otherwise only the current tab's name is listed.
            val bankList = if (fragment.tabs.isNotEmpty() &&
                fragment.baseViewModel.getTab() == fragment.tabs[0].first ||
                fragment.baseViewModel.getTab() == ""
            ) fragment.bankNames
            else listOf(fragment.baseViewModel.getTab())
            // For the "all" tab the search box is cleared; otherwise it is prefilled with the bank
            // name.
            val filterText = if (fragment.baseViewModel.getTab() != fragment.getString(R.string.pay_quick_all))
                fragment.baseViewModel.getTab() else ""
            fragment.viewDataBinding.searchView.setQuery(filterText, false)
            fragment.bankNameAdapter.updateBankNames(listBankName = bankList, strSelected = fragment.baseViewModel.getTab())
        }
    }

    class HideUnfoldClickListener(val binding: SearchListBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            binding.contentLayout.setVisibility(View.GONE)
        }
    }

    class CloseUnfoldClickListener(val binding: SearchListBinding) : View.OnClickListener {
        override fun onClick(v: View) {
            binding.contentLayout.setVisibility(View.GONE)
        }
    }

    /**
     * Chooses the tab index, for example: no selected bank, stored index 7, remit with id 7 has
     * bankId 12, distinct bankIds are [3, 12], so index 1 plus 1 for the "all" tab gives tab 2;
     * any miss gives 0.
     */
    private fun selectCurrentTab() {
        val bankIndex = baseViewModel.let { vm ->
            if (selectedBank.isNotBlank()) {
                tabs.indexOfFirst { it.first == selectedBank }.takeIf { it != -1 } ?: 0
            } else if (vm.getSelectedIndex() != -1) {
                vm.getBanks().find { remit -> remit.id == vm.getSelectedIndex() }?.let { remit ->
                    vm.getBanks().distinctBy { it.bankId }.indexOfFirst { it.bankId == remit.bankId }
                        .takeIf { it != -1 }?.plus(1)
                } ?: 0
            } else 0
        }
        // Runs 100 ms later on the looper of the calling thread; select() alone would not refilter
        // a tab that is already selected.
        Handler().postDelayed({
            tabs[bankIndex].second.select()
            selectTab(tabs[bankIndex].second)
        }, 100L)
    }

    /**
     * Mirrors onTabSelected, so the stored tab and the filter change even when the selection does
     * not.
     */
    private fun selectTab(tab: TabLayout.Tab?) {
        selectedBank = tabs[tab!!.position].first
        baseViewModel.setTab(selectedBank)
        baseViewModel.filterBanks(selectedBank)
    }

    private fun setupSearch(view: View) {
        viewDataBinding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false

            override fun onQueryTextChange(newText: String): Boolean {
                // String.contains is case-sensitive and matches anywhere in the name.
                val filteredList = bankNames.filter { it.contains(newText) }
                // Clearing the query restores the full list and returns the tabs to the "all" tab.
                if (newText.isEmpty()) {
                    bankNames.run {
                        bankNameAdapter.updateBankNames(listBankName = this, strSelected = bankNames[0])
                    }
                    selectedBank = tabs[0].first
                    selectCurrentTab()
                } else {
                    bankNameAdapter.updateBankNames(listBankName = filteredList, strSelected = "")
                }
                return true
            }
        })
        // Before API 24 the search text is aligned to the bottom of the field
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            view.findViewById<SearchView>(R.id.svBankNameFilter).run {
                context.resources
                    .getIdentifier("android:id/search_src_text", null, null).let {
                        findViewById<AutoCompleteTextView>(it).gravity = Gravity.BOTTOM
                    }
            }
        }
    }

    private fun startTimer() {
        // Any earlier loop is cancelled first, so two loops never decrement the same counter.
        timerJob?.cancel()
        timerJob = CoroutineUtils.launch {
            // Repeats until the job is cancelled by stopTimer or by a restart.
            while (isActive) {
                tickCountdown()
                delay(1000L)
            }
        }
    }

    private fun stopTimer() {
        timerJob?.cancel()
    }

    private fun tickCountdown() {
        // Counts down with wraparound: 5 becomes 4, 1 becomes 0 (triggering the exit), and 0
        // becomes 299 on the following tick.
        pageIndex = (pageIndex - 1).plus(300) % 300
        if (pageIndex == 0) {
            (activity as BaseMainActivity).setDataPassed(Pair("InBankFragment", -1))
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        }
    }

    override fun onDestroyView() {
        // Stops the countdown along with the view, so it does not post GO_BACK after the view is
        // gone.
        stopTimer()
        toolbarViewModel.clearOnClick()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only InBankParams are used; any other passed data leaves the timer stopped and the view
        // model unchanged.
        val data = (activity as BaseMainActivity).getDataPassed()

        observeViewModel()
        (data as? InBankViewModel.Companion.InBankParams)?.also {
            baseViewModel.applyParams(it)

            // The timer starts from the remaining time carried in the params rather than the
            // default.
            pageIndex = it.iTimeLeft
            startTimer()

            (activity as BaseMainActivity).setAnnouncementDialog()
        }

        // The tabs read banks from baseViewModel, so this runs after the params have been applied.
        setupTabs()
        setupRecyclerViews()
        setupClickListeners()
        setupSearch(view)

        // The toolbar back button posts the same GO_BACK message without passing a result.
        toolbarViewModel.setOnClick {
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        }
    }

    companion object {
        fun newInstance() = InBankFragment()
    }

}
