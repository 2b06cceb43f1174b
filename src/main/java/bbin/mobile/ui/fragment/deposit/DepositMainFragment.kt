/*
 * Runs the deposit screen: a column of radio buttons, one for each available pay method the view
 * model reports, a child page for the checked method, and an overlay area for bank sub-pages. Data
 * flows from the cgPayBinding LiveData into applyPayData, which rebuilds the buttons and tabTitles
 * in the same filtered order and then checks a button. The radio group listener turns the checked
 * index into a title, findPageFragment builds the matching page, and showPageFragment puts it in
 * flFragments. The messageLive target opens or closes the overlay sub-page and restores the
 * toolbar. onResume registers the observers and then loads or refreshes deposit info, depending on
 * dataLoaded and on a bind flag kept in the arguments.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.analytics.AnalyticsTracker
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import app.common.NavTarget
import app.common.NavigationPage
import app.common.PayType
import app.common.RecordType
import app.common.ShortcutRoute
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.util.getDimen
import app.di.AppConfig
import app.dialog2.MessageDialog
import app.deposit.hilt.BankPayFragment
import app.deposit.hilt.DepositMainBaseFragment
import app.deposit.hilt.GoToPayFragment as DepositResult
import app.deposit.hilt.OtherDepositFragment
import app.password.editor.MainTabBaseFragment
import app.upload.picker.UploadAttacher
import bbin.mobile.data.api.deposit.DepositInfoResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import com.game6.`in`.r1.BuildConfig
import com.game6.`in`.r1.R
import app.ui.binding.DepositMainBinding3
import java.util.Locale

/**
 * Deposit screen locked to the V4_LANDSCAPE orientation option; selectedIndex, tabTitles and the
 * radio button tags must stay aligned by index.
 */
@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class DepositMainFragment : DepositMainBaseFragment<DepositMainBinding3, DepositMainViewModel>() {

    /**
     * Null, or any value other than NavigationPage.Deposit.path, means the screen was opened
     * outside the deposit main tab: the toolbar then follows the selected method's title, and
     * resumes after the first one skip the quiet refresh.
     */
    private var mainTabKey: String? = null
    /**
     * Titles of the shown methods in button order, so a button's tag indexes into this list;
     * rebuilt only when applyPayData gets a list that is not equal to the last one.
     */
    private var tabTitles: MutableList<String> = mutableListOf()
    /**
     * Index of the page now shown, or -1 before the first page; set only after findPageFragment
     * returns a page.
     */
    private var selectedIndex: Int = -1
    /**
     * Position of the tab requested through depositTab among the shown methods; -1 when none was
     * requested or matched. Only depositTab is cleared after use, so this keeps its value.
     */
    private var defaultIndex: Int = -1
    /**
     * PayType name requested by the shortcut route, or empty; cleared the first time applyPayData
     * meets that method, so the jump to it happens once.
     */
    private var depositTab: String = ""
    /**
     * Must be assigned before onResume, which attaches it to layoutContent on every resume.
     */
    lateinit var feedBack: UploadAttacher

    /**
     * Last list given to applyPayData; compared with equals to skip rebuilding, and read by
     * findPageFragment to map a title back to its key.
     */
    private var payMethodList: List<DepositInfoResponse.PayMethod>? = null
    /**
     * False until the first resume after the view is created; reset in onDestroyView so a
     * recreated view gets a full refresh again.
     */
    private var dataLoaded = false
    /**
     * True just after the view is created or an account is bound; it lets the radio listener
     * rebuild the page even when the same index is checked again, and is cleared once a page is
     * shown.
     */
    private var viewCreated = false

    override val bindingVariableId = 22

    override val layoutId = R.layout.fragment_deposit_main

    override val viewModelClass = DepositMainViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are optional; a missing MainTabKey leaves mainTabKey null, which counts
        // as not being the deposit tab.
        arguments?.getString(AppExtraKey.MainTabKey.name)?.let {
            mainTabKey = it
        }
        arguments?.getString(AppExtraKey.DepositTab.name)?.let {
            // Maps the shortcut route key to the PayType name that applyPayData compares against;
            // for example, the CGDeposit route preselects the CGPayDeposit tab. Any other key
            // gives an empty string, so no tab is preselected.
            depositTab = when(it) {
                ShortcutRoute.PayCompany.key -> PayType.PayCompany.name
                ShortcutRoute.CGDeposit.key -> PayType.CGPayDeposit.name
                ShortcutRoute.GouBauDeposit.key -> PayType.GouBauPay.name
                ShortcutRoute.CryptoDeposit.key -> PayType.CryptoDeposit.name
                ShortcutRoute.EPointsDeposit.key -> PayType.EPointsDeposit.name
                else -> ""
            }
        }
    }

    // set once the view has been destroyed, so the next resume reloads the deposit info
    private val localHasCheckBindBank get() = arguments?.getBoolean("checkBindBank", false) ?: false
    /**
     * Stores the flag in the arguments Bundle so it outlives the view; nothing is stored when the
     * fragment has no arguments, and this class never clears the flag.
     */
    private fun markCheckBindBank() = arguments?.putBoolean("checkBindBank", true)

    override fun onDestroyView() {
        // Cleared before super so the next onResume calls refreshDepositInfo rather than only a
        // quiet refresh.
        dataLoaded = false
        super.onDestroyView()
        markCheckBindBank()
    }

    override fun onPause() {
        // Tells the view model the screen is hidden before the base pause runs.
        viewModel.visible = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Observers are bound to viewLifecycleOwner, so they are removed along with the view.
        observeViewModel()
        updateToolbar()
        // After the view has been destroyed once, every later resume also calls loadDepositInfo,
        // in addition to the refresh below.
        if (localHasCheckBindBank) {
            viewModel.loadDepositInfo()
        }
        viewModel.visible = true
        viewModel.messageLive.value = null
        // The first resume with a new view runs a full refresh. Later resumes refresh quietly only
        // on the deposit main tab; elsewhere they keep the current data.
        if (!dataLoaded) {
            dataLoaded = true
            viewModel.refreshDepositInfo()
        } else if (mainTabKey == NavigationPage.Deposit.path) {
            viewModel.refreshPayDataQuietly()
        }
        // The attacher's callback opens the feedback page through the shared main view model.
        feedBack.attach(viewLifecycleOwner,viewDataBinding.layoutContent) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view has no page in flFragments yet, so the first check of the restored selection
        // must rebuild the page even if the index is unchanged.
        viewCreated = true
        setupClickListeners()
        viewModel.loadPayMsgList()
    }

    /**
     * The listener reads the tag set in addPayMethodButton as the index into tabTitles. For
     * example, tapping the third button gives index 2: outside the deposit tab the toolbar shows
     * tabTitles[2], then the page for that title is built and shown.
     */
    private fun setupClickListeners() {
        viewDataBinding.ivGoToProcessingOrder.setOnClickListener {
            mainViewModel.openMemberWebView(NavTarget.ProcessingDeposit.name)
        }
        viewDataBinding.radioGroupType.setOnCheckedChangeListener { radioGroup, id ->
            val button = radioGroup.findViewById<RadioButton>(id)
            val index: Int = button.tag as Int
            if (mainTabKey != NavigationPage.Deposit.path) {
                updateToolbar(tabTitles[index])
            }
            // Re-checking the index already shown, as applyPayData does after redrawing buttons
            // for an equal list, keeps the current page unless viewCreated asks for a rebuild.
            if (selectedIndex == index && !viewCreated) return@setOnCheckedChangeListener
            // A null page, meaning the method is unavailable or no binding data is loaded, leaves
            // selectedIndex and the shown page unchanged, though the toolbar title was already
            // updated.
            findPageFragment(tabTitles[index])?.let {
                viewCreated = false
                selectedIndex = index

                // Analytics receive the key of the first method whose title matches; nothing is
                // sent when the view model has no list.
                viewModel.getPayMethods()?.firstOrNull { m -> m.title == tabTitles[index] }?.let { method ->
                    AnalyticsTracker.trackDepositMethod(method.key)
                }

                showPageFragment(it)
                // After the page is added, a PayCompany page triggers a dialogState event of
                // false, and a bank page starts its timer and loads bank data through its
                // PayBankViewModel.
                if (it is PayCompanyFragment) {
                    viewModel.dialogState.postValue(Event(false))
                }else if(it is BankPayFragment){
                    it.startTimer()
                    (it.viewModel as PayBankViewModel).loadBankData()
                }
                // The processing-order icon is hidden only while the CG pay login page is shown.
                viewDataBinding.ivGoToProcessingOrder.visibility = if (it is CGPayLoginFragment) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Registers every screen observer on viewLifecycleOwner. The subFragment local below is shared
     * by the messageLive handler calls of this registration.
     */
    private fun observeViewModel() {
        // checkingStateLive and loading drive the same progress bar, so whichever emits last
        // decides whether it is visible.
        viewModel.checkingStateLive.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.payFailed.observe(viewLifecycleOwner, EventObserver {
            // A failed pay-data load hides the whole info area.
            viewDataBinding.clAllInfo.visibility = if (it) View.GONE else View.VISIBLE
        })
        // The user panel shows whenever member info exists, but the account text, formed as
        // account@suffix, is filled only when loginStatus is true; otherwise it stays blank.
        viewModel.memberInfo.observe(viewLifecycleOwner, Observer {
            var value = ""
            if(it!=null) {
                viewDataBinding.clUserInfo.visibility = View.VISIBLE
                if (viewModel.loginStatus.value == true) {
                    value = it.account + "@" + AppConfig.getAccountSuffix()
                }
            }else{
                viewDataBinding.clUserInfo.visibility = View.GONE
            }
            viewDataBinding.tvAccount.text = value
        })
        // Each new binding detail re-applies the current pay methods; nothing happens while the
        // view model has no method list.
        viewModel.cgPayBinding.observe(viewLifecycleOwner, Observer { payData ->
            viewModel.getPayMethods()?.let{
                applyPayData(it, payData)
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, EventObserver {
            viewDataBinding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Overlay page currently held in flSubFragments, or null.
        var subFragment: Fragment? = null
        // Shown when the CG pay result event arrives; confirming opens the BankFirst member web
        // page.
        viewModel.cgPayResultLive.observe(viewLifecycleOwner, EventObserver {
            MessageDialog(requireActivity()).apply {
                setTitle(getString(R.string.withdraw_hint_title))
                setContent(getString(R.string.withdraw_hint_content))
                setDismissVisible(true)
                setConfirmText(getString(R.string.confirm))
                setConfirmListener {
                    // Under MainTabBaseFragment the dialog keeps this screen and only opens
                    // BankFirst; elsewhere it pops back first.
                    if (parentFragment !is MainTabBaseFragment) navController?.popBackStack()
                    mainViewModel.openMemberWebView(NavTarget.BankFirst.name)
                }
            }.show()
        })
        // Dialog for an error message from the view model; confirming pops this screen unless it
        // sits inside MainTabBaseFragment.
        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            MessageDialog(requireActivity()).apply {
                setTitle(getString(R.string.SystemMsg))
                setContent(it)
                setDismissVisible(true)
                setConfirmText(getString(R.string.confirm))
                setConfirmListener {
                    if (parentFragment !is MainTabBaseFragment) navController?.popBackStack()
                }
            }.show()
        })

        // Routes on the target label. The three sub-page labels replace the overlay with that page
        // and show flSubFragments. GO_BACK and every other value remove the overlay, hide it and
        // restore the toolbar and the page below.
        viewModel.messageLive.observe(viewLifecycleOwner, EventObserver {
            if (it == DepositMainViewModel.DepositTarget.YOUR_BANK.label) {
                // This branch commits with commit, so the page is added later on the main thread;
                // the other two sub-page branches use commitNow.
                childFragmentManager.beginTransaction().let {
                    // The previous overlay is removed in the same transaction before the new one
                    // replaces it, so only one sub-page stays in flSubFragments.
                    subFragment?.let { prev -> it.remove(prev) }
                    subFragment = YourBankFragment.newInstance()
                    it.replace(R.id.flSubFragments, subFragment!!)
                    it.commit()
                }
                viewDataBinding.flSubFragments.visibility = View.VISIBLE
            } else if (it == DepositMainViewModel.DepositTarget.IN_BANK.label) {
                childFragmentManager.beginTransaction().let {
                    subFragment?.let { prev -> it.remove(prev) }
                    subFragment = InBankFragment.newInstance()
                    it.replace(R.id.flSubFragments, subFragment!!)
                    it.commitNow()
                }
                viewDataBinding.flSubFragments.visibility = View.VISIBLE
            } else if (it == DepositMainViewModel.DepositTarget.PAY_METHOD.label) {
                childFragmentManager.beginTransaction().let {
                    subFragment?.let { prev -> it.remove(prev) }
                    subFragment = PayMethodFragment.newInstance()
                    it.replace(R.id.flSubFragments, subFragment!!)
                    it.commitNow()
                }
                viewDataBinding.flSubFragments.visibility = View.VISIBLE
            } else if (it == DepositMainViewModel.DepositTarget.GO_BACK.label) {
                subFragment?.let {
                    childFragmentManager.beginTransaction().let {
                        it.remove(subFragment!!)
                        it.commitNow()
                    }
                }
                viewDataBinding.flSubFragments.visibility = View.GONE
                // Outside the deposit tab with a selection, the toolbar returns to the selected
                // method's title; otherwise updateToolbar gets no title, which changes the toolbar
                // only on the deposit tab.
                if (mainTabKey != NavigationPage.Deposit.path && selectedIndex != -1) {
                    updateToolbar(tabTitles[selectedIndex])
                } else {
                    updateToolbar()
                }
                if (selectedIndex != -1) {
                    childFragmentManager.fragments.last().let {
                        if (it is PayCompanyFragment) {
                            it.handleBankResult()
                        }
                    }
                }
                toolbarViewModel.clearOnClick()
            } else {
                // Any other label closes the overlay the same way but then acts on the selected
                // method's page type instead of passing on a bank result.
                subFragment?.let {
                    childFragmentManager.beginTransaction().let {
                        it.remove(subFragment!!)
                        it.commitNow()
                    }
                }
                viewDataBinding.flSubFragments.visibility = View.GONE
                if (mainTabKey != NavigationPage.Deposit.path && selectedIndex != -1) {
                    updateToolbar(tabTitles[selectedIndex])
                } else {
                    updateToolbar()
                }
                if (selectedIndex != -1) {
                    // The type is taken from a page that findPageFragment builds for the selected
                    // title: PayCompany posts dialogState false, and BankPay calls loadBankData on
                    // that page's view model.
                    findPageFragment(tabTitles[selectedIndex]).let {
                        if (it is PayCompanyFragment) {
                            viewModel.dialogState.postValue(Event(false))
                        } else if (it is BankPayFragment) {
                            (it.viewModel as PayBankViewModel).loadBankData()
                        }
                    }
                }
                toolbarViewModel.clearOnClick()
            }
        })
    }

    /**
     * Called by the e-points bind page once the account is bound: with fresh deposit info the
     * selected tab is shown again, now as the e-points deposit page.
     */
    fun onEPointBound() {
        // Lets the radio listener rebuild the page when the reload ends up checking the same tab
        // again.
        viewCreated = true
        viewModel.reloadDepositInfo()
    }

    /** Called by the CG pay login page once the account is bound: the selected tab is shown again as the CG deposit page. */
    fun onCGPayBound() {
        viewCreated = true
        viewModel.reloadDepositInfo()
    }

    /**
     * Builds a new page for the method with this title, or returns null. It needs both
     * cgPayBinding data and payMethodList, and scans the list in order. A match with a known,
     * available key returns its page: ten of the keys map to BankPayFragment, PayFast,
     * PayExtremelyFast and PayCheck map to the result page, and CGPayDeposit and EPointsDeposit
     * map to a login or bind page until they are bound. An unavailable or unknown match continues
     * the scan, so a later method with the same title can still match.
     */
    private fun findPageFragment(title: String): Fragment? {
        val payBinding = viewModel.cgPayBinding.value
        if (payBinding != null) {
            payMethodList?.let { listData ->
                listData.forEach { payItem ->
                    if (payItem.title == title) {
                        // Loading is switched off as soon as a title matches, even if that match
                        // is then skipped as unavailable.
                        mainViewModel.setLoading(false)
                        // Keys are compared in lowercase under Locale.US, so the server's casing
                        // does not matter; return@forEach in a branch moves on to the next method
                        // instead of returning.
                        return when (payItem.key.lowercase(Locale.US)) {
                                PayType.PayBank.key.lowercase(Locale.US) -> {
                                if (viewModel.payBankAvailable)
                                    BankPayFragment.newInstance(PayType.PayBank)
                                else return@forEach
                            }

                            PayType.CGPayDeposit.key.lowercase(Locale.US) -> {
                                if (viewModel.cgPayAvailable){
                                    // A bound CG pay account gets the deposit page; otherwise it
                                    // gets the login page, which is told whether binding is
                                    // allowed.
                                    if (payBinding.bindStatus) BankPayFragment.newInstance(PayType.CGPayDeposit)
                                    else CGPayLoginFragment.newInstance(PayType.CGPayDeposit.name, payBinding.canBinding)
                                } else return@forEach
                            }

                            PayType.PayCard.key.lowercase(Locale.US) -> {
                                if (viewModel.payCardAvailable)
                                    BankPayFragment.newInstance(PayType.PayCard)
                                else return@forEach
                            }

                            PayType.PayFast.key.lowercase(Locale.US) -> DepositResult.newInstance(PayType.PayFast)

                            PayType.PayQRCode.key.lowercase(Locale.US) -> {
                                if (viewModel.payQRCodeAvailable)
                                    BankPayFragment.newInstance(PayType.PayQRCode)
                                else return@forEach
                            }

                            PayType.PayExtremelyFast.key.lowercase(Locale.US) -> DepositResult.newInstance(PayType.PayExtremelyFast)

                            PayType.PayPhone.key.lowercase(Locale.US) -> {
                                if (viewModel.payPhoneAvailable)
                                    BankPayFragment.newInstance(PayType.PayPhone)
                                else return@forEach
                            }

                            PayType.OtherDeposit.key.lowercase(Locale.US) -> {
                                if (viewModel.otherBankAvailable)
                                    OtherDepositFragment.newInstance(PayType.OtherDeposit)
                                else return@forEach
                            }

                            PayType.PayCheck.key.lowercase(Locale.US) -> DepositResult.newInstance(PayType.PayCheck)

                            PayType.PayCompany.key.lowercase(Locale.US) -> PayCompanyFragment.newInstance()

                            PayType.PayApp.key.lowercase(Locale.US) -> {
                                if (viewModel.payAppAvailable)
                                    BankPayFragment.newInstance(PayType.PayApp)
                                else return@forEach
                            }

                            PayType.GouBauPay.key.lowercase(Locale.US) -> {
                                if (viewModel.gouBauPayAvailable)
                                    BankPayFragment.newInstance(PayType.GouBauPay)
                                else return@forEach
                            }

                            PayType.CryptoDeposit.key.lowercase(Locale.US) -> {
                                if (viewModel.cryptoDepositAvailable)
                                    BankPayFragment.newInstance(PayType.CryptoDeposit)
                                else return@forEach
                            }

                            PayType.PayDigitalDeposit.key.lowercase(Locale.US) -> {
                                if (viewModel.payDigitalAvailable)
                                    BankPayFragment.newInstance(PayType.PayDigitalDeposit)
                                else return@forEach
                            }

                            PayType.EPointsDeposit.key.lowercase(Locale.US) -> {
                                if (viewModel.ePointsAvailable)
                                    // Without e-points account info the bind page is shown; after
                                    // binding, onEPointBound reloads so the tab can come back as
                                    // the deposit page.
                                    if (viewModel.hasEpointsAccountInfo())
                                        BankPayFragment.newInstance(PayType.EPointsDeposit)
                                    else
                                        EPointBindFragment.newInstance(RecordType.Deposit.name)
                                else return@forEach
                            }

                            else -> return@forEach
                        }
                    }
                }
            }
        }
        // Reached when there is no binding data, no list, or no available method with this title.
        return null
    }

    /**
     * On the deposit main tab the toolbar always shows the fixed deposit title with balance,
     * whatever title is passed. Elsewhere it shows the given title in member style, and a null or
     * empty title leaves the toolbar unchanged.
     */
    private fun updateToolbar(title: String? = "") {
        if (mainTabKey == NavigationPage.Deposit.path) {
            // The v5 and v8 lobby builds use the deposit string; other builds use online_deposite.
            val t = if (BuildConfig.LOBBY == "v5" || BuildConfig.LOBBY == "v8") getString(R.string.deposit) else getString(R.string.online_deposite)
            setToolbarConfig(
                ToolBarConfig(
                    t,
                    ToolBarType.TITLE_BALANCE
                )
            )
        } else if (!title.isNullOrEmpty()) {
            setToolbarConfig(
                ToolBarConfig(
                    title,
                    ToolBarType.MEMBER_BACK_HOME_BALANCE,
                    ToolBarStyle.MEMBER
                )
            )
        }
    }

    /**
     * Buttons are always redrawn. An equal list only re-checks the selected button, while a new
     * list rebuilds tabTitles and a parallel page list using the same filter. Example: PayBank
     * unavailable, PayCompany, and CryptoDeposit available, with depositTab set to CryptoDeposit,
     * give buttons 0 and 1 and defaultIndex 1. Checking button 0 shows PayCompany, then button 1
     * is checked and the crypto page replaces it.
     */
    private fun applyPayData(
        list: List<DepositInfoResponse.PayMethod>, payBinding: DepositMainViewModel.CGPayBindingDetail) {
        renderPayButtons(list)
        if(payMethodList == list){
            (viewDataBinding.radioGroupType.getChildAt(selectedIndex) as? RadioButton)?.isChecked = true
            return
        }else{
            tabTitles.clear()
        }
        val dataList: MutableList<Fragment> = arrayListOf()
        // Stored before any button is checked, because the listener's findPageFragment reads
        // payMethodList.
        payMethodList = list
        list.forEach { it ->
            when (it.key.lowercase(Locale.US)) {
                PayType.PayBank.key.lowercase(Locale.US) -> {
                    if (viewModel.payBankAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.PayBank))
                    } else return@forEach
                }

                PayType.CGPayDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.cgPayAvailable) {
                        tabTitles.add(it.title)
                        if (payBinding.bindStatus) dataList.add(BankPayFragment.newInstance(PayType.CGPayDeposit))
                        else dataList.add(CGPayLoginFragment.newInstance(PayType.CGPayDeposit.name, payBinding.canBinding))
                        // depositTab is cleared here, so a later list containing the same method
                        // does not set defaultIndex again.
                        if(depositTab == PayType.CGPayDeposit.name){
                            depositTab = ""
                            defaultIndex = dataList.size-1
                        }
                    } else return@forEach
                }

                PayType.PayCard.key.lowercase(Locale.US) -> {
                    if (viewModel.payCardAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.PayCard))
                    } else return@forEach
                }

                PayType.PayFast.key.lowercase(Locale.US) -> {
                    tabTitles.add(it.title)
                    dataList.add(DepositResult.newInstance(PayType.PayFast))
                }

                PayType.PayQRCode.key.lowercase(Locale.US) -> {
                    if (viewModel.payQRCodeAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.PayQRCode))
                    } else return@forEach
                }

                PayType.PayExtremelyFast.key.lowercase(Locale.US) -> {
                    tabTitles.add(it.title)
                    dataList.add(DepositResult.newInstance(PayType.PayExtremelyFast))
                }

                PayType.PayPhone.key.lowercase(Locale.US) -> {
                    if (viewModel.payPhoneAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.PayPhone))
                    } else return@forEach
                }

                PayType.OtherDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.otherBankAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(OtherDepositFragment.newInstance(PayType.OtherDeposit))
                    } else return@forEach
                }

                PayType.PayCheck.key.lowercase(Locale.US) -> {
                    tabTitles.add(it.title)
                    dataList.add(DepositResult.newInstance(PayType.PayCheck))
                }

                PayType.PayCompany.key.lowercase(Locale.US) -> {
                    tabTitles.add(it.title)
                    dataList.add(PayCompanyFragment.newInstance())
                    if(depositTab == PayType.PayCompany.name){
                        depositTab = ""
                        defaultIndex = dataList.size-1
                    }
                }

                PayType.PayApp.key.lowercase(Locale.US) -> {
                    if (viewModel.payAppAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.PayApp))
                    } else return@forEach
                }

                PayType.GouBauPay.key.lowercase(Locale.US) -> {
                    if (viewModel.gouBauPayAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.GouBauPay))
                        if(depositTab == PayType.GouBauPay.name){
                            depositTab = ""
                            defaultIndex = dataList.size-1
                        }
                    } else return@forEach
                }

                PayType.CryptoDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.cryptoDepositAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.CryptoDeposit))
                        if(depositTab == PayType.CryptoDeposit.name){
                            depositTab = ""
                            defaultIndex = dataList.size-1
                        }
                    } else return@forEach
                }

                PayType.PayDigitalDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.payDigitalAvailable) {
                        tabTitles.add(it.title)
                        dataList.add(BankPayFragment.newInstance(PayType.PayDigitalDeposit))
                    } else return@forEach
                }

                PayType.EPointsDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.ePointsAvailable) {
                        tabTitles.add(it.title)
                        if (viewModel.hasEpointsAccountInfo())
                            dataList.add(BankPayFragment.newInstance(PayType.EPointsDeposit))
                        else
                            dataList.add(EPointBindFragment.newInstance(RecordType.Deposit.name))
                        // For EPoints the default-tab check runs only when EPoints is available.
                        if(depositTab == PayType.EPointsDeposit.name){
                            depositTab = ""
                            defaultIndex = dataList.size-1
                        }
                    }
                }
            }
        }
        (viewDataBinding.radioGroupType.getChildAt(0) as? RadioButton)?.isChecked = true
        // The first button was just checked, so page 0 is shown. A defaultIndex that differs from
        // the selection then moves to the requested tab; otherwise a PayCompany first page gets
        // dialogState false.
        if(defaultIndex != -1 && selectedIndex != defaultIndex){
            (viewDataBinding.radioGroupType.getChildAt(defaultIndex) as RadioButton).isChecked = true
        } else if (dataList.firstOrNull() is PayCompanyFragment){
            viewModel.dialogState.postValue(Event(false))
        }
    }

    /**
     * Recreates one radio button per available method, numbered from 0 in list order. Its
     * conditions must match those in applyPayData and findPageFragment, or a button's tag would
     * point at the wrong entry of tabTitles. Methods with unknown keys get no button.
     */
    private fun renderPayButtons(list: List<DepositInfoResponse.PayMethod>) {
        viewDataBinding.radioGroupType.removeAllViews()
        var index = 0
        list.forEach {
            when (it.key.lowercase(Locale.US)) {
                PayType.PayBank.key.lowercase(Locale.US) -> {
                    if (viewModel.payBankAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.CGPayDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.cgPayAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.PayCard.key.lowercase(Locale.US) -> {
                    if (viewModel.payCardAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.PayFast.key.lowercase(Locale.US) -> {
                    addPayMethodButton(index++, it)
                }

                PayType.PayQRCode.key.lowercase(Locale.US) -> {
                    if (viewModel.payQRCodeAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.PayExtremelyFast.key.lowercase(Locale.US) -> {
                    addPayMethodButton(index++, it)
                }

                PayType.PayPhone.key.lowercase(Locale.US) -> {
                    if (viewModel.payPhoneAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.OtherDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.otherBankAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.PayCheck.key.lowercase(Locale.US) -> {
                    addPayMethodButton(index++, it)
                }

                PayType.PayCompany.key.lowercase(Locale.US) -> {
                    addPayMethodButton(index++, it)
                }

                // This key is lowercased with the default locale, while the other keys use
                // Locale.US.
                PayType.PayApp.key.lowercase(Locale.getDefault()) -> {
                    if (viewModel.payAppAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.GouBauPay.key.lowercase(Locale.US) -> {
                    if (viewModel.gouBauPayAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.CryptoDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.cryptoDepositAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.PayDigitalDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.payDigitalAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }

                PayType.EPointsDeposit.key.lowercase(Locale.US) -> {
                    if (viewModel.ePointsAvailable) {
                        addPayMethodButton(index++, it)
                    } else return@forEach
                }
            }
        }
    }

    // removes every child fragment one by one, then adds the selected page
    private fun showPageFragment(frg: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        while (childFragmentManager.fragments.size > 0) {
            transaction.remove(childFragmentManager.fragments.first())
            transaction.commitNow()
        }
        // The new page goes into flFragments; overlay pages in flSubFragments are also child
        // fragments, so the loop above removes them too.
        transaction.add(
            R.id.flFragments,
            frg
        )

        transaction.commitNow()
    }

    /**
     * Builds one method button. Its tag is the index the radio listener reads, its size comes from
     * dimens with weight 1, and dp_5 serves as both bottom margin and side padding. The radio
     * circle is removed, so only the background drawable and the text colour state list style it.
     */
    private fun addPayMethodButton(
        index: Int,
        item: DepositInfoResponse.PayMethod
    ) {
        val radioButton: RadioButton = RadioButton(context)
        radioButton.tag = index
        radioButton.text = item.title

        val params: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
            requireContext().getDimen(R.dimen.deposit_radio_btn_width),
            requireContext().getDimen(R.dimen.deposit_radio_btn_height),
            1f
        )
        val padding = requireContext().getDimen(R.dimen.dp_5)
        (params as LinearLayout.LayoutParams).setMargins(0, 0, 0, padding)
        radioButton.layoutParams = params

        radioButton.setPadding(padding, 0, padding, 0)
        radioButton.buttonDrawable = null
        radioButton.gravity = Gravity.CENTER
        radioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_deposit_method_btn)
        radioButton.setTextColor(ContextCompat.getColorStateList(requireContext(), R.color.selector_deposit_method_txt))
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)

        viewDataBinding.radioGroupType.addView(radioButton)
    }

    companion object {
        /**
         * Puts only the main-tab path in the arguments; no DepositTab is set, so no tab is
         * preselected.
         */
        fun newInstance(mainTabKey: NavigationPage) = DepositMainFragment().apply {
            arguments = Bundle().apply {
                putString(AppExtraKey.MainTabKey.name, mainTabKey.path)
            }

        }
    }

}
