/*
 * Shows the payment methods handed over by the activity and runs a once-per-second countdown that
 * sends the deposit screen back when it reaches zero. When the view is created, it reads the
 * activity's passed data. If that data is PayMethodParams, it fills the adapter, seeds the
 * countdown and starts the timer. View model events drive the main loading state and the
 * activity's passed data, and ask the parent to go back. The timer and the toolbar click are
 * cleared when the view is destroyed.
 */
package bbin.mobile.ui.fragment.deposit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.navigation.CoroutineLauncher
import app.common.Event
import app.common.EventObserver
import app.deposit.hilt.PayMethodAdapter
import app.deposit.hilt.PayMethodHiltFragment
import app.viewmodel.bank.PayMethodViewModel
import app.ui.binding.RecyclerListBinding4
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.ui.activity.BaseMainActivity
import bbin.mobile.viewmodel.deposit.DepositMainViewModel
import com.game6.`in`.r1.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PayMethodFragment : PayMethodHiltFragment<RecyclerListBinding4, PayMethodViewModel>() {
    companion object {
        fun newInstance() = PayMethodFragment()
    }

    /**
     * Remaining seconds of the countdown, 300 unless PayMethodParams supplies iTimeLeft.
     */
    private var pageIndex = 300
    private var timerJob: Job? = null

    val payAdapter: PayMethodAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PayMethodAdapter(baseViewModel)
    }

    /**
     * Scoped to the parent fragment, so GO_BACK messages posted here reach the parent's observer;
     * this requires the fragment to be nested.
     */
    private val depositViewModel by viewModels<DepositMainViewModel>({ requireParentFragment() })

    override val layoutId = R.layout.fragment_pay_method

    override val viewModelClass = PayMethodViewModel::class.java

    override val bindingVariableId = 95

    fun observeViewModels() {
        baseViewModel.loadingState.observe(viewLifecycleOwner, EventObserver { isLoading ->
            mainViewModel.setLoading(isLoading)
        })

        // Each time-left event stores its value in the activity under the "PayMethodFragment" key
        // before asking the parent to go back.
        baseViewModel.timeLeft.observe(viewLifecycleOwner, EventObserver { timeCountDown ->
            (activity as BaseMainActivity).setDataPassed(Pair("PayMethodFragment", timeCountDown))
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        })
    }

    fun setupRecyclerView() {
        val layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (viewDataBinding as RecyclerListBinding4).recyclerView.itemAnimator = null
        (viewDataBinding as RecyclerListBinding4).recyclerView.layoutManager = layoutManager
        (viewDataBinding as RecyclerListBinding4).recyclerView.adapter = payAdapter
    }

    fun setupToolbar() {
        val config = ToolBarConfig(
            title = getString(R.string.pay_company_way),
            type = ToolBarType.ONLY_BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(config)
    }

    // Counts down once per second until the job is cancelled
    fun startTimer() {
        // Cancelling first keeps a repeated call from running two countdowns on the same
        // pageIndex.
        timerJob?.cancel()
        timerJob = CoroutineLauncher.launch {
            while (isActive) {
                // Steps down by one with wraparound, e.g. 5 becomes 4 and 1 becomes 0. The first
                // step runs before the first delay.
                pageIndex = (pageIndex + 300 - 1) % 300
                onCountdownFinished(pageIndex)
                delay(1000L)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
    }

    override fun onDestroyView() {
        stopTimer()
        toolbarViewModel.clearOnClick()
        super.onDestroyView()
    }

    private fun onCountdownFinished(remainingTime: Int) {
        // At zero, -1 is stored as the passed time instead of a count, then the parent is told to
        // go back.
        if (remainingTime == 0) {
            (activity as BaseMainActivity).setDataPassed(Pair("PayMethodFragment", -1))
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title and back style are reapplied after returning
        // to this screen.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataPass = (activity as BaseMainActivity).getDataPassed()

        observeViewModels()
        setupRecyclerView()

        // Without these params, the list stays empty and no countdown starts.
        if (dataPass is PayMethodViewModel.Companion.PayMethodParams) {
            payAdapter.updateMethods(dataPass.listPayMethod, dataPass.iSelected)
            pageIndex = dataPass.iTimeLeft
            startTimer()
            (activity as BaseMainActivity).setAnnouncementDialog()
        }

        toolbarViewModel.setOnClick {
            depositViewModel.messageLive.postValue(Event(DepositMainViewModel.DepositTarget.GO_BACK.label))
        }
    }
}
