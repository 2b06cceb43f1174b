/*
 * Shows the pay-quick history screen. The user picks a start date, an end date and a payment
 * method, then runs a query, and the screen shows what the view model publishes. onViewCreated
 * puts the view model in history mode and wires the observers and click listeners. Each onResume
 * then loads default data and resets the form. Date and method choices are written into view model
 * fields that the Query button's loadEntries call follows. Entries, loading state, links and
 * messages come back through the observers.
 */
package app.deposit.payquick.history

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.EventObserver
import app.dialog2.MessageDialog
import app.password.editor.MainTabBaseFragment
import app.ui.binding.BasePayQuickBinding
import app.util.getDimen
import bbin.mobile.data.api.deposit.PayQuickDataResponse
import bbin.mobile.ui.fragment.deposit.quick.MyLinearLayoutManager
import bbin.mobile.viewmodel.deposit.PayQuickViewModel
import com.game6.`in`.r1.R
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PayQuickHistoryFragment : PayQuickHistoryInjectableFragment<BasePayQuickBinding, PayQuickViewModel>() {

    companion object {
        fun create() = PayQuickHistoryFragment()
    }

    override val layoutId = R.layout.fragment_pay_quick_history

    override val viewModelClass = PayQuickViewModel::class.java

    override val bindingVariableId = 97

    /**
     * Built on first use with the view model and then reused, so repeated setupViews calls attach
     * the same adapter instead of creating a new one.
     */
    private val historyAdapterLazy =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HistoryAdapter(viewModel) }

    private fun getHistoryAdapter(): HistoryAdapter {
        return historyAdapterLazy.value
    }

    /**
     * Holds the most recent dialog from showBankPicker; a new dialog replaces it on each open.
     */
    private var bankPicker: BankListDialog? = null

    /**
     * Opens the picker in start mode, so the chosen date is stored as viewModel.startDate and the
     * end date caps the range.
     */
    class StartDateClickListener(
        private val dataBinding: BasePayQuickBinding,
        private val fragment: PayQuickHistoryFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.showDatePickerFor(dataBinding.tvStartTime, true)
        }
    }

    class EndDateClickListener(
        private val dataBinding: BasePayQuickBinding,
        private val fragment: PayQuickHistoryFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.showDatePickerFor(dataBinding.tvEndTime, false)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; this is
     * called once from onViewCreated.
     */
    fun observeViewModel() {
        viewModel.dataResponseLive.observe(viewLifecycleOwner, Observer<PayQuickDataResponse> { })

        // Each new entries state replaces the whole adapter list with its order list.
        viewModel.entriesStateLive.observe(viewLifecycleOwner, Observer {
            getHistoryAdapter().setOrders(it.order)
        })

        // Opens the URL outside the app; a failure such as no activity handling the intent is
        // logged under the OpenOutSideWebView tag instead of crashing.
        viewModel.urlStateLive.observe(viewLifecycleOwner, EventObserver {
            try {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                startActivity(browserIntent)
            } catch (e: Exception) {
                Timber.tag("OpenOutSideWebView").e(e)
            }
        })

        // True shows the progress bar and hides the list, false does the reverse, so exactly one
        // of the two is visible.
        viewModel.entriesLoadingStateLive.observe(viewLifecycleOwner, EventObserver { it ->
            viewDataBinding.rvProgressBar.visibility =
                if (it) View.VISIBLE else View.GONE
            viewDataBinding.rvHistory.visibility =
                if (it) View.GONE else View.VISIBLE
        })

        // Confirming pops back unless the fragment is hosted inside the main tab.
        viewModel.messageLive.observe(viewLifecycleOwner, EventObserver { msg ->
            MessageDialog(requireActivity()).apply {
                setTitle(getString(R.string.SystemMsg))
                setContent(msg)
                setDismissVisible(true)
                setConfirmText(getString(R.string.confirm))
                setConfirmListener {
                    // Stay on the page when hosted inside the main tab
                    val currentFragment = parentFragment
                    val currentFragmentParent = currentFragment?.parentFragment
                    when {
                        // Confirming does nothing when the page sits two levels under
                        // MainTabBaseFragment, and pops back otherwise.
                        currentFragmentParent is MainTabBaseFragment -> {}
                        else -> navController?.popBackStack()
                    }
                }
            }.show()
        })
    }

    /**
     * Resets the form on every onResume: both dates become the day 12 hours before now, the method
     * becomes all, and the list is emptied. At 08:00 on the 10th both fields show the 9th; at
     * 14:00 they show the 10th.
     */
    fun setupViews() {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // Default dates are taken from the time 12 hours ago
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, -12)
        val currentDate = formatter.format(calendar.time)

        viewDataBinding.tvStartTime.text = currentDate
        viewDataBinding.tvEndTime.text = currentDate
        viewModel.startDate = calendar
        viewModel.endDate = calendar
        viewModel.historyType = "all"
        viewDataBinding.tvPayMethod.text = getString(R.string.pay_quick_all)
        viewDataBinding.imBankSelect.setImageResource(R.drawable.ic_discount_check_blue)

        val layoutManager = MyLinearLayoutManager(context, false)

        viewDataBinding.rvHistory.apply {
            adapter = getHistoryAdapter()
            this.layoutManager = layoutManager
        }
        // Clears rows from any earlier query, so the list stays empty until Query is tapped again.
        getHistoryAdapter().setOrders(emptyList())

        // A spec of 0 is UNSPECIFIED, so each view reports its natural content width for the check
        // below.
        viewDataBinding.clContactService.measure(0, 0)
        viewDataBinding.tvContactService.measure(0, 0)
        viewDataBinding.btnGo2iTalking.measure(0, 0)

        // Runs after the next layout pass and then removes itself, so the width check happens once
        // per setupViews call.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Narrow the contact text so it fits beside the button
                if (viewDataBinding.tvContactService.measuredWidth + viewDataBinding.btnGo2iTalking.measuredWidth > viewDataBinding.clContactService.measuredWidth) {
                    // For example, with a container of 300, a button of 120 and text of 220, the
                    // sum 340 exceeds 300, so the text is set to 300 minus 120 minus dp_5.
                    viewDataBinding.tvContactService.setWidth(viewDataBinding.clContactService.measuredWidth - (viewDataBinding.btnGo2iTalking.measuredWidth + requireContext().getDimen(R.dimen.dp_5)))
                }

                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun bindClickListeners() {
        with(viewDataBinding) {
            tvStartTime.setOnClickListener(StartDateClickListener(this, this@PayQuickHistoryFragment))
            tvEndTime.setOnClickListener(EndDateClickListener(this, this@PayQuickHistoryFragment))
            btnQuery.setOnClickListener {
                this@PayQuickHistoryFragment.viewModel.loadEntries()
            }

            tvPayMethod.setOnClickListener {
                this@PayQuickHistoryFragment.showBankPicker()
            }

            btnGo2iTalking.setOnClickListener {
                this@PayQuickHistoryFragment.viewModel.fetchOnlineService()
            }
        }
    }

    /**
     * Nothing opens while the view model has no banks, such as before the default data has
     * arrived.
     */
    private fun showBankPicker() {
        if (viewModel.displayBanks.isNullOrEmpty()) return

        bankPicker = BankListDialog(requireActivity(), viewModel.displayBanks).apply {
            setOnItemClickListener {
                // The payment method id becomes the history type and the bank id becomes the
                // keyword; both take effect only on the next query.
                viewModel.historyType = it?.paymentMethodId!!
                viewModel.searchKeyword = it.id
                viewDataBinding.tvPayMethod.text = it.name
                viewDataBinding.imBankSelect.setImageResource(R.drawable.ic_discount_check_blue)
            }
        }
        bankPicker?.show()
    }

    /**
     * Selections made before leaving the screen are lost here, because defaults are reloaded and
     * the form is reset on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDefaultData()
        setupViews()
    }

    override fun onDestroyView() {
        // Detaching lets the list release the adapter when the view is destroyed, while the
        // fragment keeps the lazily built instance.
        viewDataBinding.rvHistory.apply {
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode is set before the observers and listeners are wired.
        viewModel.mode = PayQuickViewModel.Mode.HISTORY

        observeViewModel()
        bindClickListeners()
    }

    // Selectable range is bounded by the other chosen date and the last 7 days
    private fun showDatePickerFor(view: TextView, isStart: Boolean) {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The reference time is 12 hours ago, matching setupViews; it becomes the maximum unless
        // start mode replaces it with the end date.
        val nowCal = Calendar.getInstance().apply {
            this.add(Calendar.HOUR_OF_DAY, -12)
        }

        // The day of month moves back seven, and Calendar rolls negatives into the prior month:
        // day 3 with a 30-day previous month gives the 26th of that month.
        val minCal = Calendar.getInstance().apply {
            this.add(Calendar.HOUR_OF_DAY, -12)
            set(Calendar.DATE, nowCal.get(Calendar.DATE) - 7)
        }

        // Read before nowCal may be replaced, so the picker opens on 12 hours ago when no stored
        // date exists.
        var year = nowCal.get(Calendar.YEAR)
        var month = nowCal.get(Calendar.MONTH)
        var dayOfMonth = nowCal.get(Calendar.DATE)

        // Start mode caps the range at the end date and opens on the stored start; end mode floors
        // it at the start date and opens on the stored end.
        if (isStart) {
            nowCal.time = viewModel.endDate?.time ?: null
            viewModel.startDate?.let {
                year = it.get(Calendar.YEAR)
                month = it.get(Calendar.MONTH)
                dayOfMonth = it.get(Calendar.DATE)
            }
        } else {
            minCal.time = viewModel.startDate?.time ?: null
            viewModel.endDate?.let {
                year = it.get(Calendar.YEAR)
                month = it.get(Calendar.MONTH)
                dayOfMonth = it.get(Calendar.DATE)
            }
        }

        DatePickerDialog(
            requireContext(),
            DatePickerDialog.OnDateSetListener { _, newYear, newMonth, newDayOfMonth ->
                val newDateCal = Calendar.getInstance().apply {
                    // Only the date changes; the fresh calendar keeps the current time of day, and
                    // the picker's zero-based month matches Calendar's.
                    this.set(newYear, newMonth, newDayOfMonth)
                }

                view.text = formatter.format(newDateCal.time)
                if (isStart) {
                    viewModel.startDate = newDateCal
                } else {
                    viewModel.endDate = newDateCal
                }
            },
            year, month, dayOfMonth
        ).apply {
            // Both limits are epoch milliseconds and carry the time of day of their calendars.
            datePicker.maxDate = nowCal.timeInMillis
            datePicker.minDate = minCal.timeInMillis
        }.show()
    }
}
