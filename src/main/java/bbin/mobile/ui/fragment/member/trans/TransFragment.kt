/*
 * Runs the screen for moving balance between accounts, and for switching between a free-wallet
 * mode and a multiple-wallet mode. Account lists from the view model are wrapped in TransferItems,
 * each bound to the button that opened the dialog, and shown in one shared adapter inside a
 * searchable dialog. The view model's selectedItem event comes back keyed by that button, which
 * updates maxAmount and the balance labels before refreshTransferButton decides whether the
 * transfer button is enabled. The fields amount, maxAmount, alertDialog and viewDialog are shared
 * state between these paths. The filtered-list observers assume showSelectionDialog has already
 * opened a dialog and set viewDialog.
 */
package bbin.mobile.ui.fragment.member.trans

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.game6.`in`.r1.R
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.util.getDimen
import app.core.common.text.TextWatcherAdapter as EventTextWatcher
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import app.common.NavigationPage
import app.common.formatCurrency
import app.dialog2.WarningDialog
import app.upload.picker.UploadAttacher
import app.password.editor.MainTabBaseFragment
import app.member.transfer.TransFragmentBase
import app.member.transfer.TransferAdapter
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.model.TransferItem
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.member.trans.TransViewModel
import app.ui.binding.FragmentTransBinding

/**
 * The screen declares its orientation through OrientationLock, and the base class is given the
 * binding and view model types, with the class object supplied by viewModelClass.
 */
@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class TransFragment : TransFragmentBase<FragmentTransBinding, TransViewModel>() {

    companion object {
        /**
         * The tab key stored here is read back in onCreate, and updateToolbar uses it to choose
         * the toolbar type; a null tab gives the member back-home toolbar.
         */
        fun newInstance(mainTab: String?): TransFragment {
            val args = Bundle().apply {
                putString(AppExtraKey.MainTabKey.name, mainTab)
            }
            return TransFragment().apply { arguments = args }
        }
    }

    /**
     * Holds the one selection dialog currently open. showSelectionDialog dismisses the old one
     * before replacing it, and the filtered-list observers force-unwrap it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the last warning dialog, either a transfer error or a result, so the next one and
     * onDestroyView can dismiss it.
     */
    private var loadingDialog: WarningDialog? = null
    /**
     * Assigned on every showSelectionDialog call. updateListHeight reads it, so calling that
     * before any dialog has opened throws UninitializedPropertyAccessException.
     */
    private lateinit var viewDialog: View
    /**
     * One adapter serves every selection dialog. Its items are replaced on each open and on each
     * filter result.
     */
    private val adapter: TransferAdapter by lazy { TransferAdapter(baseViewModel) }
    private var transInAmount: Double = 0.0

    override val viewModelClass: Class<TransViewModel> get() {
        return TransViewModel::class.java
    }

    /**
     * Set after the first non-blank error is forwarded, so later error events are dropped for the
     * life of this fragment instance.
     */
    private var errorShown = false
    private var mainTab: String? = null//MainTab Info
    /**
     * Starts as a single pair of empty strings. The walletType and isFreeWallet observers replace
     * it with real wallet options.
     */
    private var walletList = arrayListOf(Pair("", ""))
    private var currentWallet = ""
    /**
     * Stays NaN until a transfer-out account with a positive balance is picked. Any comparison
     * with NaN is false, so amount <= maxAmount fails until then.
     */
    private var maxAmount = Double.NaN
    /**
     * The typed amount in sent units, multiplied by 1000 for IDR and VND. It is NaN until digits
     * are typed, so amount > 0 is false.
     */
    private var amount = Double.NaN

    /**
     * Sizes the dialog in rows of dp_45, capped at 11 rows. For example, size 5 gives 5 rows and
     * size 20 gives 11. Callers add the title and search rows to size.
     */
    private fun calcDialogHeight(size: Int): Int {
        val itemHeight = requireContext().getDimen(R.dimen.dp_45)
        return if (size > 11) itemHeight * 11 else itemHeight * size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mainTab = it.getString(AppExtraKey.MainTabKey.name)
        }
        // Loading starts before the view exists. Results arrive through LiveData, which is
        // observed later in observeViewModel.
        baseViewModel.loadData(false)
    }

    /**
     * Kept as a field so the same instance can be passed to removeObserver in onPause.
     */
    private val freeTransObserver: Observer<Int> = object : Observer<Int> {
        override fun onChanged(t: Int) {
            updateToolbar(t)
        }
    }

    /**
     * Menu index 1 gives the auto-wallet title, and any other value gives the transfer title. The
     * MoneySwitch tab gets a title-plus-balance toolbar, and other tabs get the member back-home
     * style.
     */
    private fun updateToolbar(type: Int) {
        val currentWallet = if (type == 1) {
            getString(R.string.label_autoWallet)
        } else {
            getString(R.string.label_trans)
        }

        if (mainTab == NavigationPage.MoneySwitch.path) {
            setToolbarConfig(ToolBarConfig(currentWallet, ToolBarType.TITLE_BALANCE))
        } else {
            setToolbarConfig(
                ToolBarConfig(
                    currentWallet,
                    ToolBarType.MEMBER_BACK_HOME_BALANCE,
                    ToolBarStyle.MEMBER
                )
            )
        }
    }

    /**
     * Registered in onResume and removed in onPause, so toolbar updates happen only while the
     * screen is resumed.
     */
    private fun observeFreeTrans() {
        mainViewModel.selectedMenuIndex.observe(viewLifecycleOwner, freeTransObserver)
    }

    private fun unobserveFreeTrans() {
        mainViewModel.selectedMenuIndex.removeObserver(freeTransObserver)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding().btnCurrentUseWallet.setOnClickListener {
            // The wallet chooser hides its search view by passing View.GONE as the visibility.
            showSelectionDialog(
                list = walletList,
                title = getString(R.string.choose_wallet),
                button = getBinding().btnCurrentUseWallet,
                searchViewPopState = View.GONE
            )
            // This runs right after the dialog is shown, before any pick. currentWallet therefore
            // keeps the label from before the choice, and the selectedItem observer compares
            // against it to detect a change.
            currentWallet = getBinding().btnCurrentUseWallet.text.toString()
        }


        getBinding().btnTransOut.setOnClickListener {
            // Passing 0 as the visibility equals View.VISIBLE, so the search box shows. Type 0
            // routes queries to filterTransOutList.
            showSelectionDialog(
                list = baseViewModel.transOutList.value,
                title = getString(R.string.transfer_out),
                button = getBinding().btnTransOut,
                searchViewPopState = 0,
                type = 0
            )
        }

        getBinding().btnTransIn.setOnClickListener {
            showSelectionDialog(
                list = baseViewModel.transInList.value,
                title = getString(R.string.transfer_in),
                button = getBinding().btnTransIn,
                searchViewPopState = 0,
                type = 1
            )
        }

        getBinding().btnTrans.setOnClickListener {
            // The text is parsed again as an Int here rather than reusing the amount field.
            // toIntOrNull gives null for empty text or values beyond Int range, and the click then
            // returns without doing anything.
            var amount = getBinding().btnGoBind.text.toString().toIntOrNull()
            // The account identifiers are the button labels set by the selection flow.
            val transOutMemberId: String = getBinding().btnTransOut.text.toString()
            val transInMemberId: String = getBinding().btnTransIn.text.toString()

            if (amount == null || transOutMemberId.isEmpty() || transInMemberId.isEmpty()) return@setOnClickListener
            if (baseViewModel.isTransferTimeout()) {//轉錢等待逾時,轉帳狀態未知拋error
                // Emitting "timeOut" lets the transferError observer show the timeout dialog,
                // whose dismiss triggers a refresh.
                baseViewModel.transferError.value = Event("timeOut")
                return@setOnClickListener
            }
            // For IDR and VND the typed figure is in thousands, so typing 50 sends 50000.
            when(baseViewModel.currency) {
                "IDR","VND" -> amount *= 1000
            }
            baseViewModel.transfer(amount, transOutMemberId, transInMemberId)
            // Re-evaluates the button state after submitting.
            refreshTransferButton()
        }

        getBinding().btnHelp.setOnClickListener {
            baseViewModel.setHelpVisible(true)
        }

        // Returning true consumes every touch on the help image, so taps do not reach the views
        // beneath the overlay.
        getBinding().ivHelp.setOnTouchListener { view, event ->
            true
        }

        getBinding().ivClose.setOnClickListener {
            baseViewModel.setHelpVisible(false)
        }

        getBinding().ivTransAmountError.setOnClickListener {
            // Clearing the text fires the watcher, which refreshes the button to its disabled
            // state.
            getBinding().btnGoBind.text?.clear()
        }

        getBinding().btnGoBind.addTextChangedListener(object : EventTextWatcher() {
            // Replacing the editable inside afterTextChanged re-enters this watcher, and the
            // nested call sees the cleaned text. Text that fails the pattern loses one leading
            // zero and then all non-digits, so "012a" becomes "12a" and then "12".
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isNotEmpty()) {
                    val regex = """^\+?[1-9][0-9]*$""".toRegex()
                    val filterNumeric = """\D""".toRegex()
                    if (!regex.matches(editable.toString())) {

                        if (editable.toString()[0] == "0"[0]) {
                            if (editable!!.length > 1) {
                                editable.replace(0, editable.length, editable.toString().substring(1, editable.length))
                            } else {
                                editable.replace(0, editable.length, "")
                            }
                        }
                        editable!!.replace(0, editable.length, filterNumeric.replace(editable.toString(), ""))
                    }
                    // When the field is emptied this block is skipped and amount keeps its old
                    // value. refreshTransferButton still disables the button because it also
                    // requires non-empty text.
                    amount = editable.toString().toDoubleOrNull() ?: Double.NaN
                    // Scaling here keeps amount in the same units as maxAmount. For example,
                    // typing 3 in IDR gives 3000.
                    if (baseViewModel.currency == "VND" || baseViewModel.currency == "IDR") {
                        if (amount > 0) {
                            amount = amount*1000
                        }
                    }
                }
                refreshTransferButton()
            }
        })
        observeViewModel()
        // The special-currency label shows only for the two currencies whose input is scaled by
        // 1000.
        when(baseViewModel.currency) {
            "IDR","VND" -> getBinding().tvSpecialCurrency.visibility = View.VISIBLE
            else -> getBinding().tvSpecialCurrency.visibility = View.INVISIBLE
        }
    }

    /**
     * The button is enabled and blue only when both accounts differ from their placeholders, the
     * text is non-empty, amount is above 0, the two accounts differ, and amount is at most
     * maxAmount. For example, with maxAmount 500 an amount of 800 disables the button and shows
     * the error hint naming the out account.
     */
    private fun refreshTransferButton() {
        if (getBinding().btnTransOut.text != getString(R.string.choose_transfer_out_account) &&
            getBinding().btnTransIn.text != getString(R.string.choose_transfer_in_account) &&
            getBinding().btnGoBind.text.toString().isNotEmpty() && amount > 0) {
            // Choosing the same account on both sides disables the button without showing the
            // amount error.
            if (getBinding().btnTransOut.text == getBinding().btnTransIn.text) {
                getBinding().btnTrans.isClickable = false
                getBinding().btnTrans.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_grayce)
                return
            }
            if (amount <= maxAmount) {
                getBinding().btnTrans.isClickable = true
                getBinding().btnTrans.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_bule)
                getBinding().clTransAmountError.visibility = View.GONE
                getBinding().ivTransAmountError.visibility = View.GONE
            } else {
                getBinding().btnTrans.isClickable = false
                getBinding().btnTrans.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_grayce)
                getBinding().tvTransAmountError.text = getString(R.string.transfer_amount_check_err_hint,getBinding().btnTransOut.text)
                getBinding().ivTransAmountError.visibility = View.VISIBLE
                getBinding().clTransAmountError.visibility = View.VISIBLE
            }
        } else {
            getBinding().btnTrans.isClickable = false
            getBinding().btnTrans.background = ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_grayce)
            getBinding().ivTransAmountError.visibility = View.GONE
            getBinding().clTransAmountError.visibility = View.GONE
        }
    }

    private fun observeViewModel() {
        // The event pairs the chosen item with a wallet-popup flag. Every pick closes the dialog,
        // then the branch is chosen by the button the item was built with.
        baseViewModel.selectedItem.observe(viewLifecycleOwner, EventObserver { pair ->
            val selectedItem: TransferItem = pair.first
            val walletPopWindow: Int = pair.second
            alertDialog?.dismiss()

            when (selectedItem.btn ) {
                getBinding().btnCurrentUseWallet -> {//多錢包或單錢包
                    // Only a label that differs from the one captured before the dialog opened
                    // counts as a change. A non-zero flag hides the manual transfer form.
                    if (selectedItem.btn.text != currentWallet) {
                        setTransferVisible(walletPopWindow != 0)
                    }
                }

                getBinding().btnTransOut -> {
                    // A balance of "--" or of zero or less is rejected, and the button goes back
                    // to its placeholder, which keeps the transfer button disabled.
                    if (selectedItem.amount != "--" && !(selectedItem.amount.toDouble() <= 0)) {
                        maxAmount = selectedItem.amount.toDouble()
                        getBinding().tvTransOutAmount.text = selectedItem.amount.formatCurrency()
                        getBinding().tvTransOutAmount.visibility = View.VISIBLE
                        refreshTransferButton()
                    } else {
                        selectedItem.btn.text = getString(R.string.choose_transfer_out_account)
                    }
                }

                getBinding().btnTransIn -> {
                    // The in-account balance is shown, formatted when numeric and raw when empty
                    // or "--". It does not gate the transfer.
                    if (selectedItem.amount.isNotEmpty() && selectedItem.amount != "--") {
                        transInAmount = selectedItem.amount.toDouble()
                        getBinding().tvTransInAmount.text = selectedItem.amount.formatCurrency()
                    } else {
                        getBinding().tvTransInAmount.text = selectedItem.amount
                    }
                    getBinding().tvTransInAmount.visibility = View.VISIBLE
                    refreshTransferButton()
                }
            }
        })

        baseViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { errorEvent ->
            if (errorEvent.isNotBlank() && !errorShown) {
                mainViewModel.showWarningEvent(errorEvent)
                errorShown = true
            }
        })


        // Any earlier warning is dismissed first. "state" pops the back stack on dismiss unless
        // hosted in a MainTabBaseFragment. "MBLstate" and "timeOut" refresh on dismiss. Any other
        // code shows the contact-service message with the plain dismiss button.
        baseViewModel.transferError.observe(viewLifecycleOwner, EventObserver { transErr ->
            loadingDialog?.dismiss()
            val dialog = WarningDialog(requireActivity())
            dialog.bindDismissButton()
            dialog.setTitle(getString(R.string.SystemMsg))
            loadingDialog = dialog
            when (transErr) {
                "state" -> {
                    loadingDialog!!.setContent(getString(R.string.err50402CA10002))
                    loadingDialog!!.bindDismissButtonWithCallback {
                        if (parentFragment !is MainTabBaseFragment)navController?.popBackStack()
                    }
                    loadingDialog!!.createDialog()
                }
                "MBLstate" -> {
                    loadingDialog!!.setContent(getString(R.string.maintenance))
                    loadingDialog!!.bindDismissButtonWithCallback {
                        baseViewModel.refresh()
                    }
                    loadingDialog!!.createDialog()
                }
                "timeOut" -> {
                    loadingDialog!!.setContent(getString(R.string.transfer_time_out_hint))
                    loadingDialog!!.bindDismissButtonWithCallback {
                        baseViewModel.refresh()
                    }
                    loadingDialog!!.createDialog()
                }
                else -> {
                    loadingDialog!!.setContent(getString(R.string.errPlzContactService))
                    loadingDialog!!.createDialog()
                }
            }
        })

        baseViewModel.isFreeWallet.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                //啟用當前錢包名稱
                getBinding().btnCurrentUseWallet.text = when (t) {
                    true -> {
                        val freeWallet = getString(R.string.free_wallet)
                        if (walletList.none { it.first == freeWallet }) {
                            walletList = arrayListOf(Pair(freeWallet, ""))
                        }
                        freeWallet
                    }
                    false -> {
                        val multipleWallet = getString(R.string.multiple_wallet)
                        if (walletList.none { it.first == multipleWallet }) {
                            walletList = arrayListOf(Pair(multipleWallet, ""))
                        }
                        multipleWallet
                    }
                }

                // Free-wallet mode hides the manual transfer form and shows the hint, and
                // multiple-wallet mode does the reverse. Both branches then clear the form.
                when (t) {
                    true -> {//自動轉帳
                        mainViewModel.setFreeWallet(t)
                        getBinding().clTransOut.visibility = View.GONE
                        getBinding().clTransIn.visibility = View.GONE
                        getBinding().clAmount.visibility = View.GONE
                        getBinding().btnTrans.visibility = View.GONE
                        getBinding().tvHint.visibility = View.VISIBLE
                    }
                    false -> {//手動轉帳
                        mainViewModel.setFreeWallet(t)
                        getBinding().clTransOut.visibility = View.VISIBLE
                        getBinding().clTransIn.visibility = View.VISIBLE
                        getBinding().clAmount.visibility = View.VISIBLE
                        getBinding().btnTrans.visibility = View.VISIBLE
                        getBinding().tvHint.visibility = View.GONE
                    }
                }
                resetTransferForm()
            }
        })

        baseViewModel.totalAmount.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                getBinding().tvTotalAmount.text = t
            }
        })

        baseViewModel.totalGameAmount.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                getBinding().tvTotalGameAmount.text = t
            }
        })

        baseViewModel.interestAmount.observe(viewLifecycleOwner, object : Observer<String> {
            override fun onChanged(t: String) {
                // The interest line turns red only when it shows the maintaining text, and gray
                // otherwise.
                val errorColors = if (t == getString(R.string.maintaining)) {
                    Color.parseColor("#FF3333")
                } else {
                    Color.parseColor("#8B8B8B")
                }
                getBinding().tvInterestAmount.text = t
                getBinding().tvInterestAmount.setTextColor(errorColors)
            }
        })

        baseViewModel.isGameAmountVisible.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // The game total, the interest line and their divider are shown or hidden as one
                // group.
                val visible = if (t) View.VISIBLE else View.GONE
                getBinding().apply {
                    vDivider2.visibility = visible
                    tvTotalGameAmountTxt.visibility = visible
                    tvTotalGameAmount.visibility = visible
                    tvInterestAmountTxt.visibility = visible
                    tvInterestAmount.visibility = visible
                }
            }
        })

        baseViewModel.transferResult.observe(viewLifecycleOwner, object : Observer<String> {
            // The result message is shown in a dialog that refreshes data on dismiss. The form is
            // cleared so the next transfer starts from placeholders.
            override fun onChanged(t: String) {
                val dialog = WarningDialog(requireActivity())
                dialog.setContent(t)
                dialog.bindDismissButtonWithCallback {
                    baseViewModel.refresh()
                }
                loadingDialog = dialog
                loadingDialog?.createDialog()
                resetTransferForm()
            }
        })

        baseViewModel.drawerEnabled.observe(viewLifecycleOwner, EventObserver { enable ->
            mainViewModel.setDrawerEnabled(enable)
        })

        // The scroll content and the progress bar are swapped, so only one is visible at a time.
        baseViewModel.isLoading.observe(viewLifecycleOwner, EventObserver { show ->
            getBinding().apply {
                if (show) {
                    transScrollView.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                } else {
                    transScrollView.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                }
            }
        })

        // Filtered results are rebuilt as items bound to the in button. The dialog is resized with
        // 2 extra rows for the title and search, since search is always visible for account lists.
        baseViewModel.filteredTransInList.observe(viewLifecycleOwner, EventObserver { list ->
            val itemList = ArrayList<TransferItem>()
            list.forEach {
                itemList.add(TransferItem(it.first, it.second, getBinding().btnTransIn))
            }
            adapter.setTransferItems(itemList)
            val viewPaddingTop = alertDialog!!.window!!.decorView.paddingTop
            val viewPaddingBottom = alertDialog!!.window!!.decorView.paddingBottom
            alertDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, calcDialogHeight(itemList.size + 2) + viewPaddingTop + viewPaddingBottom)
            updateListHeight(itemList.size)
        })

        // The same as the in-list handler, but the items are bound to the out button.
        baseViewModel.filteredTransOutList.observe(viewLifecycleOwner, EventObserver { list ->
            val itemList = ArrayList<TransferItem>()
            list.forEach {
                itemList.add(TransferItem(it.first, it.second, getBinding().btnTransOut))
            }
            adapter.setTransferItems(itemList)
            val viewPaddingTop = alertDialog!!.window!!.decorView.paddingTop
            val viewPaddingBottom = alertDialog!!.window!!.decorView.paddingBottom
            alertDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, calcDialogHeight(itemList.size + 2) + viewPaddingTop + viewPaddingBottom)
            updateListHeight(itemList.size)
        })

        // Showing help hides the help button and the bottom drawer and brings the overlay to the
        // front. The image depends on language and wallet type, where type 1 gives the
        // single-wallet image and anything else the double-wallet image. Languages other than en
        // and zh-tw fall back to the cn images.
        baseViewModel.isHelpVisible.observe(viewLifecycleOwner, EventObserver { show ->
            if (show) {
                getBinding().btnHelp.visibility = View.INVISIBLE
                bottomDrawerViewModel.drawerVisible.postValue(Event(false))
                getBinding().layoutHelp.visibility = View.VISIBLE
                getBinding().layoutHelp.bringToFront()

                getBinding().ivHelp.setImageResource(
                    when (AppCtrlUtils.appCtrlGetLanguage()) {
                        "en" -> when (baseViewModel.walletType.value) {
                            1 -> R.drawable.en_singlewallet_howtoplay
                            else -> R.drawable.en_doublewallet_howtoplay
                        }
                        "zh-tw" -> when (baseViewModel.walletType.value) {
                            1 -> R.drawable.tw_singlewallet_howtoplay
                            else -> R.drawable.tw_doublewallet_howtoplay
                        }
                        else -> when (baseViewModel.walletType.value) {
                            1 -> R.drawable.cn_singlewallet_howtoplay
                            else -> R.drawable.cn_doublewallet_howtoplay
                        }
                    }
                )
            } else {
                if (!show) {
                    getBinding().btnHelp.visibility = View.VISIBLE
                    bottomDrawerViewModel.drawerVisible.postValue(Event(true))
                    getBinding().layoutHelp.visibility = View.INVISIBLE
                }
            }
        })

        baseViewModel.depositHistory.observe(viewLifecycleOwner, EventObserver { transHistoryDeposit ->
            mainViewModel.openTransferHistory(
                transHistoryDeposit.gameCode,
                transHistoryDeposit.depositTime,
                transHistoryDeposit.currency,
                transHistoryDeposit.amount
            )
        })

        // Type 1 offers only the free wallet, and type 2 offers both. Any other value, including
        // null, hides the help button and sets the drawer padding to dp_56 under a tab host or 0
        // otherwise.
        baseViewModel.walletType.observe(viewLifecycleOwner, object : Observer<Int?> {
            override fun onChanged(walletType: Int?) {
                when(walletType) {
                    1 -> walletList = arrayListOf(
                        Pair(getString(R.string.free_wallet),
                        ""))
                    2 -> walletList = arrayListOf(
                        Pair(getString(R.string.multiple_wallet),
                        ""),
                        Pair(getString(R.string.free_wallet),
                        ""))
                    else ->  {
                        getBinding().btnHelp.visibility = View.INVISIBLE
                        // This posts to the same padding that onResume sets, so whichever post
                        // arrives last wins.
                        bottomDrawerViewModel.contentPaddingPx.postValue(if (parentFragment is MainTabBaseFragment) (requireContext().resources.getDimensionPixelSize(R.dimen.dp_56)) else 0)
                    }
                }
            }
        })
    }

    override fun onPause() {
        // The observer is removed and the drawer state reset before super, mirroring the setup in
        // onResume.
        unobserveFreeTrans()
        bottomDrawerViewModel.resetState()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        observeFreeTrans()
        // The drawer padding is dp_91 when hosted in a MainTabBaseFragment and dp_35 when
        // standalone.
        val isFromTab = parentFragment is MainTabBaseFragment
        bottomDrawerViewModel.showDrawer(true)
        val height = when (isFromTab) {
            false -> requireContext().resources.getDimensionPixelSize(R.dimen.dp_35)
            else -> requireContext().resources.getDimensionPixelSize(R.dimen.dp_91)
        }
        bottomDrawerViewModel.contentPaddingPx.postValue(height)

        // feedBack is lateinit and must be assigned before onResume, or this throws. The attached
        // view navigates to the feedback screen.
        feedBack.attach(viewLifecycleOwner, getBinding().rootLayout) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override val bindingVariableId: Int get() {
        return 132
    }

    override val layoutId: Int get() {
        return R.layout.fragment_trans
    }
    /**
     * Set from outside this class and used only in onResume.
     */
    lateinit var feedBack: UploadAttacher
    override fun onDestroyView() {
        // Both dialogs are dismissed so they do not outlive the view they belong to.
        alertDialog?.dismiss()
        loadingDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Restoring the placeholders keeps refreshTransferButton disabled even though maxAmount and
     * amount keep their old values. Clearing the text also fires the watcher.
     */
    private fun resetTransferForm(){
        getBinding().btnTransIn.text = getString(R.string.choose_transfer_in_account)
        getBinding().btnTransOut.text = getString(R.string.choose_transfer_out_account)
        getBinding().btnGoBind.text?.clear()
        getBinding().tvTransInAmount.visibility = View.INVISIBLE
        getBinding().tvTransInAmount.text = ""
        getBinding().tvTransOutAmount.visibility = View.INVISIBLE
        getBinding().tvTransOutAmount.text = ""
    }

    private fun setTransferVisible(show: Boolean) {
        // The mode goes to the view model as the string "true" or "false". true means the form is
        // hidden and the hint shown.
        baseViewModel.updateWalletMode("$show")
        val isVisibility = if (show) View.GONE else View.VISIBLE
        getBinding().clTransOut.visibility = isVisibility
        getBinding().clTransIn.visibility = isVisibility
        getBinding().clAmount.visibility = isVisibility
        getBinding().btnTrans.visibility = isVisibility
        getBinding().tvHint.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A null list does nothing. Otherwise a new dialog view is inflated and stored in viewDialog.
     * searchViewPopState is used directly as the search view's visibility. Type 1 filters the in
     * list and type 0 the out list, while null, used by the wallet chooser, ignores queries.
     */
    private fun showSelectionDialog(list: List<Pair<String,String>>?, title: String, button: Button, searchViewPopState: Int, type: Int? = null) {
        list?.let { pairs ->
            viewDialog = layoutInflater.inflate(R.layout.layout_transfer_dialog, null)
            val builder = AlertDialog.Builder(requireContext()).apply {
                setView(viewDialog)
            }
            viewDialog.findViewById<SearchView>(R.id.vSearch).apply {
                if (type == 1) {
                    queryHint = getString(R.string.choose_transfer_in_account)
                } else {
                    queryHint = getString(R.string.choose_transfer_out_account)
                }
                visibility = searchViewPopState
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean { return false }
                    override fun onQueryTextChange(newText: String): Boolean {
                        when (type) {
                            1 -> baseViewModel.filterTransInList(newText)
                            0 -> baseViewModel.filterTransOutList(newText)
                        }
                        return true
                    }
                })

                // Below Android N, the platform search text field is found by its resource name
                // and its text is bottom-aligned.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val id = context.resources.getIdentifier("android:id/search_src_text", null, null)
                    findViewById<AutoCompleteTextView>(id).apply {
                        gravity = Gravity.BOTTOM
                    }
                }
            }
            viewDialog.findViewById<TextView>(R.id.tvTitle).text = title
            viewDialog.findViewById<RecyclerView>(R.id.rvList).apply {
                layoutManager = LinearLayoutManager(this@TransFragment.context)
                adapter = this@TransFragment.adapter
            }

            // Each item carries the clicked button so the selectedItem event can be routed back to
            // the right field.
            val itemList = mutableListOf<TransferItem>()
            pairs.forEach {
                itemList.add(TransferItem(it.first, it.second, button))
            }
            adapter.setTransferItems(itemList)
            viewDialog.findViewById<ImageView>(R.id.ivClose).apply {
                setOnClickListener{
                    alertDialog?.cancel()
                }
            }
            // The old dialog is dismissed before its reference is replaced, so at most one stays
            // open.
            alertDialog?.dismiss()
            alertDialog = builder.create()
            alertDialog?.show()

            // The dialog has one title row, plus one more when the search view is shown. For
            // example, 4 accounts with search give calcDialogHeight(6), which is 6 rows.
            var titleHeightCount = 1
            if (searchViewPopState == 0) {
                titleHeightCount = 2
            }

            // The window is sized after show, since the padding is read from the shown window. The
            // height is the row count plus the decor view's top and bottom padding.
            val viewPaddingTop = alertDialog!!.window!!.decorView.paddingTop
            val viewPaddingBottom = alertDialog!!.window!!.decorView.paddingBottom
            alertDialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, calcDialogHeight(itemList.size + titleHeightCount) + viewPaddingTop + viewPaddingBottom)
            updateListHeight(list.size)
        }
    }

    /**
     * The list is capped at 9 rows, two fewer than the dialog cap of 11, which leaves room for the
     * title and search rows. For example, 15 items give a dialog of 11 rows and a list of 9.
     */
    private fun updateListHeight(size: Int) {
        val itemHeight = requireContext().getDimen(R.dimen.dp_45)
        val totalHeight = if (size > 9) itemHeight * 9 else itemHeight * size
        viewDialog.findViewById<RecyclerView>(R.id.rvList).apply {
            layoutParams = layoutParams.apply { height = totalHeight }
        }
    }
}
