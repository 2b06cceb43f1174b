package app.deposit.hilt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.PayType
import app.navigation.CoroutineLauncher
import app.ui.binding.FragmentPayBankBinding
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import com.game6.`in`.r1.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The deposit page of one pay method (bank, card, QR code, phone, app, CG, GouBau, crypto, digital,
 * e-points), picked by the PayType in its arguments. The deposit screen starts its timer and loads
 * its bank data once the page is attached.
 */
class BankPayFragment : ProcessHiltFragment<FragmentPayBankBinding, PayBankViewModel>() {

    private var payMethod: PayType = PayType.PayBank
    private var countdownSeconds = 300
    private var timerJob: Job? = null

    /** Shared with the deposit screen that holds this page. */
    private val depositViewModel by viewModels<DepositMainViewModel>({ requireParentFragment() })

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
