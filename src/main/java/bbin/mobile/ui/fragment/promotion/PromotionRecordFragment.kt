/*
 * Shows promotion records and their summary for a chosen period, fed by PromotionRecordViewModel
 * through LiveData observers. The user opens the duration panel and picks a period, which
 * CheckedChangeListener stores in durationType. The query or cancel tap then runs applyDuration,
 * which copies that choice into the view model and reloads. Custom start and end dates come from
 * DatePickerDialog and are written straight into the view model. Reaching the bottom of the list
 * calls loadRecords again with false as its second argument.
 */
package bbin.mobile.ui.fragment.promotion

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.promotion.HiltPromotionRecordFragment
import app.promotion.PromotionRecordAdapter
import app.ui.binding.PromotionRecordBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.PromotionRecordResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.promotion.PromotionRecordViewModel
import com.game6.`in`.r1.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class PromotionRecordFragment : HiltPromotionRecordFragment<PromotionRecordBinding, PromotionRecordViewModel>() {

    private var adapter: PromotionRecordAdapter? = null
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    /**
     * Pending period chosen in the panel; it can differ from viewModel.duration until
     * applyDuration copies it across.
     */
    internal var durationType = PromotionRecordViewModel.Period.Today

    override val viewModelClass: Class<PromotionRecordViewModel>
        get() = PromotionRecordViewModel::class.java

    override val layoutId: Int = R.layout.fragment_promotion_record

    override val bindingVariableId: Int = 101

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binds both this screen's view model and the base class's mainViewModel into the layout.
        viewDataBinding.setPromotionRecordViewModel(viewModel)
        viewDataBinding.setViewModel(mainViewModel)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        return viewDataBinding.root
    }

    /**
     * scrollListener is lateinit and set in setupRecyclerView, so this relies on onViewCreated
     * having run. Clearing adapter makes the records observer's submitList a no-op.
     */
    override fun onDestroyView() {
        adapter = null
        viewDataBinding.rvRecord.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the shared toolbar shows this screen's title with only a
        // back button.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
        setupRadioGroup()
        initDurationViews()
        bindClickListeners()
    }

    private fun applyDuration() {
        // A Customized choice always reloads, because its dates may have changed while the period
        // stayed the same. For example, if the applied and pending periods are both Today, nothing
        // reloads and only the panel closes.
        if (viewModel.duration != durationType || durationType == PromotionRecordViewModel.Period.Customized) {
            viewModel.duration = durationType
            viewDataBinding.rvRecord.smoothScrollToPosition(0)
            viewModel.loadRecords(durationType)
        }

        // The panel closes whether or not a reload happened.
        viewDataBinding.llSelectDuration.isVisible = false
    }

    private fun setupToolbar() {
        setToolbarConfig(ToolBarConfig(
            getString(R.string.promotion_record_title),
            ToolBarType.ONLY_BACK
        ))
    }

    private fun setupRadioGroup() {
        viewDataBinding.rgDuration.setOnCheckedChangeListener(
            CheckedChangeListener(viewDataBinding, this)
        )
    }

    private fun setupRecyclerView() {
        adapter = PromotionRecordAdapter()

        viewDataBinding.rvRecord.apply {
            itemAnimator = null
            layoutManager = FixedLinearLayoutManager(this@PromotionRecordFragment.context)
            adapter = this@PromotionRecordFragment.adapter
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // canScrollVertically(1) is false once the list is at its bottom, so this
                    // fires on any scroll-state change there, including the change to idle.
                    if (!recyclerView.canScrollVertically(1)) {
                        viewModel.loadRecords(durationType, false)
                    }
                }
            }
            addOnScrollListener(scrollListener)
        }
    }

    private fun initDurationViews() {
        // duration.value is used as a child index, so the radio buttons must be laid out in the
        // same order as the Period values.
        viewDataBinding.tvChosenDuration.text =
            (viewDataBinding.rgDuration.getChildAt(viewModel.duration.value) as RadioButton).text
        viewDataBinding.tvCustomizedStart.text = formatDate(viewModel.startDate.time)
        viewDataBinding.tvCustomizedEnd.text = formatDate(viewModel.endDate.time)
    }

    fun showDateRange(){
        // Overwrites the chosen-duration label with the view model's current range, for example
        // "2000-01-01 ~ 2000-01-07".
        viewDataBinding.tvChosenDuration.text = "${formatDate(viewModel.startDate.time)} ~ ${formatDate(viewModel.endDate.time)}"
    }

    private fun bindClickListeners() {
        // After toggling the panel, the button for the applied period is re-checked. If that
        // changes the checked button, CheckedChangeListener fires and resets the pending
        // durationType to the applied one.
        viewDataBinding.clGoSelectDuration.setSafeOnClickListener {
            if (viewDataBinding.llSelectDuration.isVisible) {
                viewDataBinding.llSelectDuration.isVisible = false
            } else {
                viewDataBinding.llSelectDuration.isVisible = true
            }
            (viewDataBinding.rgDuration.getChildAt(viewModel.duration.value) as RadioButton).isChecked =
                true
        }

        viewDataBinding.btnQuery.setSafeOnClickListener { applyDuration() }

        // Dismissing the panel applies the pending choice the same way the query button does.
        viewDataBinding.vCancel.setSafeOnClickListener {
            applyDuration()
        }

        viewDataBinding.clCustomizedStart.setSafeOnClickListener {
            showDatePicker(viewDataBinding.tvCustomizedStart,true)
        }

        viewDataBinding.clCustomizedEnd.setSafeOnClickListener {
            showDatePicker(viewDataBinding.tvCustomizedEnd,false)
        }
    }

    private fun observeViewModel() {
        // An empty list shows the no-record view; adapter is null after onDestroyView.
        viewModel.records.observe(viewLifecycleOwner, Observer<List<PromotionRecordResponse.Record>> { records ->
            viewDataBinding.clNoRecord.isVisible = records.isEmpty()
            adapter?.submitList(records)
        })

        // The pair's two strings fill the two format arguments of promotion_record_count.
        viewModel.summary.observe(viewLifecycleOwner, Observer<Pair<String, String>> {
            viewDataBinding.tvResult.text =
                getString(R.string.promotion_record_count, it.first, it.second)
        })
    }

    /**
     * Opens the picker at the current start or end date. The start date is limited to between 29
     * days ago and the current end date. The end date is limited to between the current start date
     * and today. For example, if today is the 30th, the earliest start is the 1st of the same
     * month.
     */
    private fun showDatePicker(view: TextView, isStart: Boolean) {
        val start = GregorianCalendar.getInstance(viewModel.timeZone).apply { time = viewModel.startDate }
        val end = GregorianCalendar.getInstance(viewModel.timeZone).apply { time = viewModel.endDate }

        val calendar = if (isStart) start else end
        val datePickerDialog =
            DatePickerDialog(requireContext(), DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val selectDate = GregorianCalendar.getInstance(viewModel.timeZone).apply {
                    set(year, month, day)
                }
                // set replaces only the year, month and day, so the picked date keeps the current
                // time of day. The picker's month is 0-based, as Calendar expects.
                view.text = formatDate(selectDate.timeInMillis)

                if (isStart) {
                    viewModel.startDate = selectDate.time
                } else {
                    viewModel.endDate = selectDate.time
                }
                showDateRange()
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

        if (isStart) {
            val limt = GregorianCalendar.getInstance(viewModel.timeZone)
            limt.add(Calendar.DAY_OF_MONTH, -29)
            // The limits are computed in the view model's time zone, then converted to millis
            // through toDateMillis.
            datePickerDialog.datePicker.minDate = toDateMillis(limt)
            datePickerDialog.datePicker.maxDate = toDateMillis(end)
        } else {
            datePickerDialog.datePicker.minDate = toDateMillis(start)
            datePickerDialog.datePicker.maxDate =
                toDateMillis(GregorianCalendar.getInstance(viewModel.timeZone))
        }
        datePickerDialog.show()
    }

    // Midnight of the calendar's date in the default time zone
    private fun toDateMillis(calendar: Calendar): Long {
        // The deprecated Date constructor counts years from 1900, hence the subtraction. Its month
        // is 0-based like Calendar's.
        return Date(calendar[Calendar.YEAR] - 1900, calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).time
    }

    private fun formatDate(millis: Long): String {
        // A new formatter is built on each call, set to the view model's time zone so that the
        // displayed dates match the stored ones.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
            timeZone = viewModel.timeZone
        }
        return dateFormat.format(millis)
    }
}
