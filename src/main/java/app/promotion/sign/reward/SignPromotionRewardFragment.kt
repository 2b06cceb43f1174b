/*
 * Shows the sign-in promotion's rewards inside a parent fragment and shares SignPromotionViewModel
 * with that parent. Each signDetail emission rebuilds the reward list adapter and resets the radio
 * filter to its first option. Reward lists feed that adapter, while review progress and not-pass
 * reasons replace the content of layoutFrame. Observers live from onResume to onPause, and the
 * binding exists only from onCreateView until onDestroyView.
 */
package app.promotion.sign.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.model.promotion.SignReviewProgress
import bbin.mobile.ui.fragment.promotion.signpromotion.NotPassReasonView
import bbin.mobile.ui.fragment.promotion.signpromotion.SignReviewProgressView
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import app.common.EventObserver as ObserverWrapper
import app.ui.binding.PromotionBinding
import com.game6.`in`.r1.R

class SignPromotionRewardFragment : HiltSignPromotionRewardFragment() {

    private var _binding: PromotionBinding? = null

    /**
     * Throws if read outside the view lifecycle, since onDestroyView sets the backing field to
     * null.
     */
    private val binding
        get() = _binding!!

    /**
     * Scoped to the parent fragment, so this fragment works on the same ViewModel instance as its
     * parent.
     */
    private val signPromotionViewModel by viewModels<SignPromotionViewModel>(ownerProducer = { requireParentFragment() })

    private var calendarAdapter: ExpandableSignRewardAdapter? = null

    /**
     * The observers are kept as fields so onPause can remove the exact instances that onResume
     * added.
     */
    private val signDetailObserver = Observer<SignDetailResponse> { applySetting(it) }

    private val rewardsObserver = Observer<List<SignDetailResponse.Reward>> {
        // Does nothing until applySetting has created the adapter.
        calendarAdapter?.submitList(it)
    }

    /**
     * Progress and not-pass reasons share layoutFrame, so whichever arrives last is shown. A null
     * value makes the !! throw.
     */
    private val progressState = ObserverWrapper<SignReviewProgress?> { data ->
        binding.layoutFrame.removeAllViews()
        binding.layoutFrame.addView(SignReviewProgressView(data!!, requireContext()))
    }

    private val notPassReasonState = ObserverWrapper<List<String>> { data ->
        binding.layoutFrame.removeAllViews()
        binding.layoutFrame.addView(NotPassReasonView(data, requireContext()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_promotion_get_reward,
            container,
            false
        )
        binding.viewModel = signPromotionViewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        // The callback is cleared before the binding is dropped, so the adapter can no longer
        // reach into this view.
        calendarAdapter?.setRefreshCallback(null)
        calendarAdapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        unobserveViewModel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers the observers again, and LiveData then redelivers its current
        // values, so the view is rebuilt from the latest state.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRadioGroup()
    }

    private fun observeViewModel() {
        signPromotionViewModel.rewardListMediator.observe(viewLifecycleOwner, rewardsObserver)
        signPromotionViewModel.reviewProgress.observe(viewLifecycleOwner, progressState)
        signPromotionViewModel.reasons.observe(viewLifecycleOwner, notPassReasonState)
        signPromotionViewModel.signDetail.observe(viewLifecycleOwner, signDetailObserver)
    }

    /**
     * Runs in onViewCreated, before the first onResume registers observers, so the listener is in
     * place when applySetting changes the checked button.
     */
    private fun setupRadioGroup() {
        binding.radioGroupOptions.setOnCheckedChangeListener { _, checkedId ->
            signPromotionViewModel.rewardFilterData.value = when (checkedId) {
                binding.radioFirst.id -> {
                    SignPromotionViewModel.RewardFilter.ALL
                }
                binding.radioSecond.id -> {
                    SignPromotionViewModel.RewardFilter.CHECKING
                }
                binding.radioThird.id -> {
                    SignPromotionViewModel.RewardFilter.GET_IT_NOW
                }
                binding.radioFourth.id -> {
                    SignPromotionViewModel.RewardFilter.SIGN_NOW
                }
                else -> {
                    SignPromotionViewModel.RewardFilter.ALL
                }
            }
        }
    }

    private fun unobserveViewModel() {
        signPromotionViewModel.rewardListMediator.removeObserver(rewardsObserver)
        signPromotionViewModel.reviewProgress.removeObserver(progressState)
        signPromotionViewModel.reasons.removeObserver(notPassReasonState)
        signPromotionViewModel.signDetail.removeObserver(signDetailObserver)
    }

    private fun applySetting(setting: SignDetailResponse) {
        // A fresh adapter is built for every signDetail emission and replaces the RecyclerView's
        // adapter and layout manager.
        calendarAdapter = ExpandableSignRewardAdapter(setting.setting, signPromotionViewModel)
        calendarAdapter?.setRefreshCallback {
            // Posting runs the scroll on a later main-thread pass rather than inside the adapter's
            // callback.
            binding.recyclerItems.post {
                binding.recyclerItems.scrollToPosition(0)
            }
        }
        val mAdapter = calendarAdapter
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerItems.apply {
            adapter = mAdapter
            this.layoutManager = layoutManager
        }
        // Clearing first makes the listener fire even if the first button was already checked, so
        // rewardFilterData becomes ALL for the new setting.
        binding.radioGroupOptions.clearCheck()
        binding.radioFirst.isChecked = true
    }
}
