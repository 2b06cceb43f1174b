/*
 * Shows the valid-bet amount summary for one period and a vertical list of its split amounts, all
 * taken from the ViewModel's amountData LiveData. onViewCreated registers the observer and
 * attaches the lazily built adapter to the RecyclerView. Each emission writes EFORDERDATERANGE and
 * EFORDERAMOUNT into two text views and replaces the adapter's amounts with EFORDERSPLIT. The
 * toolbar is set again on every onResume.
 */
package bbin.mobile.ui.fragment.member.validbet

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import app.bet.adapter.BetAmountAdapter
import app.bet.adapter.HiltValidBetAmountFragment
import app.betting.validbet.ValidBetViewModel
import app.ui.binding.RecordListBinding
import com.game6.`in`.r1.R

class ValidBetAmountFragment: HiltValidBetAmountFragment<RecordListBinding, ValidBetViewModel>() {

    override val viewModelClass: Class<ValidBetViewModel>
        get() = ValidBetViewModel::class.java

    /**
     * Built on first access, so baseViewModel is ready by then; SYNCHRONIZED keeps it to a single
     * instance that the observer and the RecyclerView share.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        BetAmountAdapter(baseViewModel)
    }

    private val adapter get() = adapterLazy.value

    private fun observeAmount() {
        // Tied to viewLifecycleOwner, so the observer ends when the view is destroyed and a
        // re-created view registers a fresh one rather than a duplicate.
        baseViewModel.amountData.observe(viewLifecycleOwner, { response ->
            viewDataBinding.regMsgCount.text = response.EFORDERDATERANGE
            viewDataBinding.emptyView.text = response.EFORDERAMOUNT
            adapter.amounts = response.EFORDERSPLIT
        })
    }

    private fun setupRecycler() {
        viewDataBinding.list.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            recycler.adapter = adapter
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_vaild_bet_amount

    override val bindingVariableId: Int
        get() = 138

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer may run before the adapter is attached; because the adapter is lazy, both
        // calls still reach the same instance.
        observeAmount()
        setupRecycler()
    }


    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.valid_bet),
                ToolBarType.BACK
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume rather than onViewCreated, so the title and back button are applied
        // again when the user returns to this screen.
        setupToolbar()
    }


}
