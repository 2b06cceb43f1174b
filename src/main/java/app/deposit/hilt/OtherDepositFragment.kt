/*
 * Hosts a vertical list of other deposit options backed by PayBankViewModel. Once the view is
 * created, it attaches the adapter and then observes otherBank, passing each emitted list to the
 * adapter. When the view is destroyed, it detaches the adapter before the base teardown.
 */
package app.deposit.hilt

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.viewmodel.deposit.PayBankViewModel
import app.common.PayType
import app.ui.binding.RecyclerBinding2
import com.game6.`in`.r1.R

class OtherDepositFragment : ExtendedBaseFragment<RecyclerBinding2, PayBankViewModel>() {
    override val layoutId = R.layout.fragment_other_deposit
    override val bindingVariableId = 90
    override val viewModelClass = PayBankViewModel::class.java

    /**
     * Built on first use in setupRecyclerView, so baseViewModel and mainViewModel must be ready by
     * onViewCreated; the adapter lives as long as the fragment, across view recreations.
     */
    private val adapter: OtherDepositAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		OtherDepositAdapter(baseViewModel as PayBankViewModel, mainViewModel)
    }

    companion object {
        /**
         * A null payType leaves arguments unset; otherwise its enum name is stored under
         * DepositMethodKey.
         */
        fun newInstance(payType: PayType?) = OtherDepositFragment().apply {
            if (payType != null) {
                val bundle = Bundle()
                bundle.putString("DepositMethodKey", payType.name)
                arguments = bundle
            }
        }
    }

    override fun onDestroyView() {
        (viewDataBinding as RecyclerBinding2).recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeDeposits()
    }

    private fun setupRecyclerView() {
        val layoutManager = FixedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val recyclerView = (viewDataBinding as RecyclerBinding2).recyclerView
        recyclerView.apply {
            // With no item animator, each full refresh redraws at once.
            itemAnimator = null
            this.layoutManager = layoutManager
            this.adapter = this@OtherDepositFragment.adapter
        }
    }

    private fun observeDeposits() {
		(baseViewModel as PayBankViewModel).otherBank.observe(viewLifecycleOwner) { data ->
			adapter.updateDeposits(data)
		}
    }
}
