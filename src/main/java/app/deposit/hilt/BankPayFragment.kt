package app.deposit.hilt

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.binding.ViewSelectListener
import app.common.EventObserver
import app.common.PayType
import app.dialog2.MessageDialog
import app.navigation.CoroutineLauncher
import app.ui.binding.FragmentPayBankBinding
import app.ui.binding.PayBankBinding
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
 * follow, and a chosen channel's quick amounts.
 */
class BankPayFragment : ProcessHiltFragment<FragmentPayBankBinding, PayBankViewModel>() {

    private var payMethod: PayType = PayType.PayBank
    private var countdownSeconds = 300
    private var timerJob: Job? = null

    /** Shared with the deposit screen that holds this page. */
    private val depositViewModel by viewModels<DepositMainViewModel>({ requireParentFragment() })

    private val bankAdapter = BankListAdapter()
    private val channelAdapter = PaymentChannelAdapter()

    /** The channel part of the page (the included payment-channel layout). */
    val binding: PayBankBinding get() = viewDataBinding.includedPayBank as PayBankBinding

    override val layoutId = R.layout.fragment_pay_bank

    override val bindingVariableId = 90

    override val viewModelClass2 = PayBankViewModel::class.java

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
            layoutManager = GridLayoutManager(context, 3)
            adapter = channelAdapter
        }
        channelAdapter.setItemClickListener(ViewClickListener { selectChannel(it.tag as PaymentChannel) })
        bankList().observe(viewLifecycleOwner) { showBanks(it) }
        viewModel.getPaymentChannelRespLive.observe(viewLifecycleOwner, EventObserver { showChannels(it) })
        viewModel.getPaymentChannelsLive.observe(viewLifecycleOwner, EventObserver { showChannels(it) })
        viewModel.depositquickLive.observe(viewLifecycleOwner, EventObserver { showOrder(it) })
        viewModel.cryptoDepositLive.observe(viewLifecycleOwner) { showWallet(it?.peekContent()) }
    }

    /** The sent order's number and amount; its pay link, if any, opens from the dialog. */
    private fun showOrder(order: DepositQuickResponse) {
        MessageDialog(requireActivity()).setTitle(getString(R.string.order_number)).setContent(orderText(order)).setConfirmListener {
            order.url?.takeIf { it.isNotEmpty() }?.let { mainViewModel.navigateGame(GameConfig(it, emptyMap(), titleName = getString(R.string.pay_quick_deposit_go_to_pay))) }
        }.show()
    }

    /** A crypto order shows the wallet address to pay to, beside the wait countdown; none hides it. */
    private fun showWallet(order: DepositQuickResponse?) {
        binding.mainLayout.visibility = if (order == null) View.GONE else View.VISIBLE
        binding.root.findViewById<TextView>(R.id.tvCryptoWalletTxt).text = order?.let { orderText(it) }
        binding.tvWarningTip.text = order?.address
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
        channelAdapter.submitChannels(channels)
        channels.firstOrNull()?.let { selectChannel(it) }
    }

    /** The channel's quick amounts are laid out once the grid is measured. */
    private fun selectChannel(channel: PaymentChannel) {
        viewModel.selectedChannel.value = channel
        binding.glFastMoney.removeAllViews()
        val buttonHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, resources.displayMetrics).toInt()
        val observer = binding.glFastMoney.viewTreeObserver
        observer.addOnGlobalLayoutListener(
            FastMoneyLayoutListener(viewDataBinding.root as ViewGroup, binding.glFastMoney, observer, this, channel, buttonHeight))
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
        super.onDestroyView()
    }

    companion object {
        fun newInstance(payMethod: PayType) = BankPayFragment().apply {
            arguments = Bundle().apply { putSerializable("DepositMethodKey", payMethod) }
        }
    }
}
