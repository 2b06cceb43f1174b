/*
 * Lists valid-bet amounts for two periods in a landscape-locked screen and passes navigation
 * requests from the list on to the app. Each amountData emission becomes exactly two VaildBetItem
 * rows, first EFORDERDATERANGE with EFORDERAMOUNT and then EFORDER2DATERANGE with EFORDER2AMOUNT,
 * and replaces the adapter's items. Navigation events from the same ViewModel go to
 * mainViewModel.navigate. The member-styled toolbar is set on every onResume.
 */
package bbin.mobile.ui.fragment.member.validbet

import android.os.Bundle
import android.view.View
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.common.EventObserver
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.model.VaildBetItem
import app.bet.adapter.HiltValidBetFragment
import app.bet.adapter.ValidBetItemAdapter
import app.betting.validbet.ValidBetViewModel
import app.ui.binding.BetListBinding
import com.game6.`in`.r1.R

@OrientationLock(option = [Orientation.V4_LANDSCAPE])
class ValidBetFragment: HiltValidBetFragment<BetListBinding, ValidBetViewModel>() {


    override val viewModelClass: Class<ValidBetViewModel>
        get() = ValidBetViewModel::class.java

    /**
     * Lazy and SYNCHRONIZED, so only one adapter exists, whether setupRecycler or the amount
     * observer touches it first.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ValidBetItemAdapter(baseViewModel)
    }

    private val adapter get() = adapterLazy.value

    private fun observeSelection() {
        // Each event's resId and bundle are passed unchanged to the shared mainViewModel, which
        // carries out the navigation.
        baseViewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.navigate(it.resId, it.bundle)
        })
    }

    private fun observeAmounts() {
        baseViewModel.amountData.observe(viewLifecycleOwner, { response ->
            val amounts = listOf(
                VaildBetItem(
                    response.EFORDERDATERANGE,
                    response.EFORDERAMOUNT
                ),
                VaildBetItem(
                    response.EFORDER2DATERANGE,
                    response.EFORDER2AMOUNT
                )
            )
            // Assignment replaces the whole list, so a new response never stacks rows on top of
            // earlier ones.
            adapter.items = amounts
        })
    }

    private fun setupRecycler() {
        viewDataBinding.rvVaildBet.adapter = adapter
    }

    override val layoutId: Int
        get() = R.layout.fragment_valid_bet

    override val bindingVariableId: Int
        get() = 138

    /**
     * All three steps use viewLifecycleOwner or the view binding, so they must run here after
     * super has created the view, not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAmounts()
        setupRecycler()
        observeSelection()
    }

    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                getString(R.string.valid_bet),
                ToolBarType.BACK,
                ToolBarStyle.MEMBER
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the member toolbar style is restored after returning from a
        // screen that set a different one.
        setupToolbar()
    }


}
