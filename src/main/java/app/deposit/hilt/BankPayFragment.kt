package app.deposit.hilt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.binding.ViewSelectListener
import app.common.Event
import app.common.ImageUtils
import app.common.EventObserver
import app.common.NavTarget
import app.common.PayType
import app.dialog2.MessageDialog
import app.dispensing.dialog.PaymentMethod
import app.navigation.CoroutineLauncher
import app.pay.ui.dialog.CgGbBindDialog
import app.pay.ui.dialog.VerifyCodeDialog
import app.ui.binding.FragmentPayBankBinding
import app.ui.binding.PayBankBinding
import app.util.showQRCode
import bbin.mobile.data.api.deposit.DepositQuickResponse
import bbin.mobile.data.api.deposit.PayBank
import bbin.mobile.data.api.deposit.PaymentChannel
import bbin.mobile.data.api.deposit.PaymentChannelResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import com.game6.`in`.r1.R
import deposit.bank.adapter.BankListAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The deposit page of one pay method (bank, card, QR code, phone, app, CG, GouBau, crypto, digital,
 * e-points), picked by the PayType in its arguments. The deposit screen starts its timer and loads
 * its bank data once the page is attached. The method's banks are listed; a chosen bank's channels
 * follow, and a chosen channel's quick amounts. The page answers its view model: orders, pay links,
 * refusals, the deposits-off notice, the rm code prompt, GouBau's bind QR code and the rates.
 */
class BankPayFragment : ProcessHiltFragment<FragmentPayBankBinding, PayBankViewModel>() {

    private var payMethod: PayType = PayType.PayBank
    private var countdownSeconds = 300
    private var timerJob: Job? = null
    /** The quick amounts' layout listeners, which stay on the window until the grid is measured. */
    private val fastMoneyListeners = mutableListOf<ViewTreeObserver.OnGlobalLayoutListener>()
    private var rmCodeDialog: VerifyCodeDialog? = null
    private var gouBauDialog: CgGbBindDialog? = null

    /** Shared with the deposit screen that holds this page. */
    private val depositViewModel by viewModels<DepositMainViewModel>({ requireParentFragment() })

    private val bankAdapter = BankListAdapter()
    private val channelAdapter = PaymentChannelAdapter()

    /** The channel part of the page (the included payment-channel layout). */
    val binding: PayBankBinding get() = viewDataBinding.includedPayBank as PayBankBinding

    override val layoutId = R.layout.fragment_pay_bank

    override val bindingVariableId = 90

    override val viewModelClass = PayBankViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payMethod = arguments?.getSerializable("DepositMethodKey") as PayType
        viewModel.refreshSelectedBank(payMethod)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.setDepositMainViewModel(depositViewModel)
        viewDataBinding.bank.binding.recyclerBanks.run {
            layoutManager = LinearLayoutManager(context)
            adapter = bankAdapter
        }
        bankAdapter.setItemClickListener(object : ViewSelectListener {
            override fun onSelect(view: View, position: Int?) {
                selectBank(bankAdapter.bankDiffer.currentList[position ?: return])
            }
        })
        // the channel list, shown for every method (the binding hides rvPreviousRecord for crypto)
        binding.root.findViewById<RecyclerView>(R.id.rvChannelList).run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = channelAdapter
        }
        channelAdapter.setItemClickListener(ViewClickListener { selectChannel(it.tag as PaymentChannel) })
        bankList().observe(viewLifecycleOwner) { showBanks(it) }
        viewModel.getPaymentChannelRespLive.observe(viewLifecycleOwner, EventObserver { showChannels(it) })
        viewModel.getPaymentChannelsLive.observe(viewLifecycleOwner, EventObserver { showChannels(it) })
        viewModel.depositquickLive.observe(viewLifecycleOwner, EventObserver { showOrder(it) })
        viewModel.cryptoDepositLive.observe(viewLifecycleOwner) { showWallet(it?.peekContent()) }
        // the wallet's Copy (the binding's btnConfirm) and Download QR code (btnCopyBank)
        binding.btnConfirm.setOnClickListener { copyWalletAddress() }
        binding.btnCopyBank.setOnClickListener { saveWalletQrCode() }
        // the chosen bank's name (the rate's unit) and CGPay's bank match, which shows its rate part
        viewModel.observeBankName()
        viewModel.observeCGPayBankMatch()
        // the send (the layout's btnSend) goes out only while deposits are on; the rate button asks for the rate,
        // and the send stays open while the rate holds
        binding.tvTransferNameTitle.setOnClickListener { if (viewModel.checkDepositEnabled()) viewModel.submitDeposit() }
        binding.btn00.setOnClickListener { viewModel.fetchExchangeRate { binding.tvTransferNameTitle.isEnabled = viewModel.countdownTime.value != 0 } }
        binding.contentLayout.setOnClickListener { viewModel.fetchGouBauRegisterUrl() }
        binding.root.findViewById<View>(R.id.tvFirstUse).run {
            isVisible = payMethod == PayType.CGPayDeposit
            setOnClickListener { viewModel.fetchCGPayTeachingUrl() }
        }
        viewModel.appPayUrlLive.observe(viewLifecycleOwner, EventObserver { openPayPage(it) })
        viewModel.gameConfigLive.observe(viewLifecycleOwner, EventObserver { mainViewModel.navigateGame(it) })
        listOf(viewModel.depositErrorMessage, viewModel.amountLimitChanged).forEach {
            it.observe(viewLifecycleOwner, EventObserver { message -> mainViewModel.showWarningEvent(message) })
        }
        listOf(viewModel.amountCheckLive, viewModel.depositDisabled, viewModel.quickDepositDisabled).forEach {
            it.observe(viewLifecycleOwner, EventObserver { showBindBankHint() })
        }
        viewModel.getQuickFlagLive.observe(viewLifecycleOwner, EventObserver { askRmCode() })
        viewModel.getBankNameLive.observe(viewLifecycleOwner) { rmCodeDialog?.showCaptcha(it) }
        viewModel.bindingFlagLive.observe(viewLifecycleOwner, EventObserver { if (it) showGouBauQrCode() else gouBauDialog?.close() })
        // the field is emptied first: emptied by the binding after the amount, it wrote "" back into it, which Send can't read
        viewModel.resetAmount.observe(viewLifecycleOwner, EventObserver { binding.etAmount.text = null; viewModel.inputAmount.value = null })
        viewModel.resetChannel.observe(viewLifecycleOwner, EventObserver { viewModel.selectedChannel.value?.let { selectChannel(it) } })
        // Clear drops the chosen channel and the amount: the grid, the quick amounts and the amount field no longer show them
        viewModel.selectedChannel.observe(viewLifecycleOwner) {
            if (it == null) {
                channelAdapter.clearSelection()
                // a channel's quick amounts still waiting for a layout are not laid out either
                fastMoneyListeners.forEach { l -> requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(l) }
                binding.glFastMoney.removeAllViews()
                binding.etMoney.text = null
                // the amount field is emptied before the amount is nulled (emptying it writes "" into the amount, which Send can't read)
                binding.etAmount.text = null
                viewModel.inputAmount.value = null
            }
        }
        viewModel.refreshFlag_live.observe(viewLifecycleOwner, EventObserver {
            viewModel.selectBankId.value?.takeIf { it.isNotEmpty() }?.let { viewModel.fetchPaymentChannels(it) }
        })
        viewModel.cancelWaitingLive.observe(viewLifecycleOwner, EventObserver { viewModel.cryptoDepositLive.value = Event(null) })
    }

    /** Opens a pay link (an order's, app pay's) in the app's web page. */
    private fun openPayPage(url: String) =
        mainViewModel.navigateGame(GameConfig(url, emptyMap(), titleName = getString(R.string.pay_quick_deposit_go_to_pay)))

    /** Deposits are off until a bank card is bound: the notice opens the bank binding page. */
    private fun showBindBankHint() {
        MessageDialog(requireActivity()).setTitle(getString(R.string.withdraw_hint_title)).setContent(getString(R.string.withdraw_hint_content))
            .setConfirmListener { mainViewModel.openMemberWebView(NavTarget.BankFirst.name) }.show()
    }

    /** The rm code the pay data asks for, typed from the check image; the order goes out with it. */
    private fun askRmCode() {
        rmCodeDialog = VerifyCodeDialog(requireActivity()).setListeners({ rmCodeDialog = null }, { viewModel.fetchVerifyCode() }) {
            viewModel.rmCode = it
            // closed before the order goes out: with no code typed the order asks for it again in a new dialog
            rmCodeDialog?.dismiss()
            viewModel.submitDeposit()
        }.apply { showDialog() }
        viewModel.fetchVerifyCode()
    }

    /** An unbound GouBau wallet's bind QR code; the dialog checks the binding and closes once it is bound. */
    private fun showGouBauQrCode() {
        gouBauDialog = gouBauDialog ?: CgGbBindDialog().setDispensingMethod(PaymentMethod.GouBauPay).setViewModel(viewModel)
            .setContent(viewModel.qrCode).setCallback { gouBauDialog = null }.show(requireActivity())
    }

    /** The sent order's number and amount; its pay link, if any, opens from the dialog. */
    private fun showOrder(order: DepositQuickResponse) {
        MessageDialog(requireActivity()).setTitle(getString(R.string.order_number)).setContent(orderText(order)).setConfirmListener {
            order.url?.takeIf { it.isNotEmpty() }?.let { openPayPage(it) }
        }.show()
    }

    /** A crypto order shows the wallet address to pay to, beside the wait countdown; none hides it. */
    private fun showWallet(order: DepositQuickResponse?) {
        binding.mainLayout.visibility = if (order == null) View.GONE else View.VISIBLE
        binding.root.findViewById<TextView>(R.id.tvCryptoWalletTxt).text = order?.let { orderText(it) }
        binding.tvWarningTip.text = order?.address
        // the address's QR code (the binding's qrcodeTransferSwipeIcon is the layout's ivCryptoWalletQRCode)
        order?.address?.takeIf { it.isNotEmpty() }?.let { binding.qrcodeTransferSwipeIcon.showQRCode(it, 512, 512) }
    }

    private fun copyWalletAddress() {
        (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("Address", binding.tvWarningTip.text))
        Toast.makeText(context, getString(R.string.pay_fast_copied), Toast.LENGTH_SHORT).show()
    }

    private fun saveWalletQrCode() {
        val picture = (binding.qrcodeTransferSwipeIcon.drawable as? BitmapDrawable)?.bitmap ?: return
        val saved = ImageUtils().saveToGallery(requireActivity(), picture)
        Toast.makeText(context, getString(if (saved) R.string.imageSave_success else R.string.imageSave_failed), Toast.LENGTH_LONG).show()
    }

    private fun orderText(order: DepositQuickResponse) =
        "${getString(R.string.order_number)}: ${order.orderNumber}\n${getString(R.string.pay_quick_deposit_money)}: ${order.amount}"

    /** The bank list of this page's pay method, from the pay data. */
    private fun bankList(): LiveData<List<PayBank>> = when (payMethod) {
        PayType.PayCard -> viewModel.bankListCard
        PayType.PayPhone -> viewModel.bankListPhone
        PayType.PayQRCode -> viewModel.bankListQr
        PayType.PayApp -> viewModel.bankListAppPay
        PayType.CGPayDeposit -> viewModel.bankListCg
        PayType.GouBauPay -> viewModel.bankListGouBauPay.map { it.peekContent() }
        PayType.CryptoDeposit -> viewModel.bankListCrypto
        PayType.PayDigitalDeposit -> viewModel.bankListDigital
        PayType.EPointsDeposit -> viewModel.bankListEPoints
        else -> viewModel.bankListBank
    }

    private fun showBanks(banks: List<PayBank>) {
        bankAdapter.submitList(banks.map { it.copy(isSelected = it.id == viewModel.selectBankId.value) })
    }

    /** The chosen bank is marked and its channels are asked for. */
    private fun selectBank(bank: PayBank) {
        viewModel.selectBankId.value = bank.id
        showBanks(bankAdapter.bankDiffer.currentList)
        viewModel.fetchPaymentChannels(bank.id)
    }

    /** The bank's channels, the first one chosen; the e-points bank info opens the usual banks. */
    private fun showChannels(response: PaymentChannelResponse) {
        binding.root.findViewById<View>(R.id.tvEPointBankInfo).setOnClickListener(PayBankClickListener(response, this))
        showChannels(response.paymentChannel)
    }

    private fun showChannels(channels: List<PaymentChannel>) {
        // the marks are drawn again: the same list again (after a limits change) leaves the rows unbound
        channelAdapter.clearSelection()
        channelAdapter.submitChannels(channels)
        channels.firstOrNull()?.let { selectChannel(it) }
    }

    /** The channel's quick amounts are laid out once the grid is measured; a GouBau channel checks the wallet's binding. */
    private fun selectChannel(channel: PaymentChannel) {
        viewModel.selectedChannel.value = channel
        viewModel.checkGBBindStatus(true)
        binding.glFastMoney.removeAllViews()
        val buttonHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()
        val observer = binding.glFastMoney.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            FastMoneyLayoutListener(viewDataBinding.root as ViewGroup, binding.glFastMoney, observer, this, channel, buttonHeight).also { fastMoneyListeners += it })
    }

    /** A quick amount put in the amount field becomes the deposit's amount. */
    fun setAmountEnabled(amount: String) {
        viewModel.inputAmount.value = amount
    }

    // Counts the five-minute window down once a second; when it runs out the inputs are cleared and the bank data reloads.
    fun startTimer() {
        timerJob?.cancel()
        countdownSeconds = 300
        timerJob = CoroutineLauncher.launch {
            while (isActive) {
                delay(1000L)
                countdownSeconds = (countdownSeconds + 300 - 1) % 300
                if (countdownSeconds == 0) {
                    viewModel.refresh()
                    viewModel.loadBankData()
                }
            }
        }
    }

    override fun onDestroyView() {
        timerJob?.cancel()
        fastMoneyListeners.forEach { requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        fastMoneyListeners.clear()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(payMethod: PayType) = BankPayFragment().apply {
            arguments = Bundle().apply { putSerializable("DepositMethodKey", payMethod) }
        }
    }
}
