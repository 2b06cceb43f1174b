/*
 * Shows the daily sign-in promotion page by inflating a data-bound layout that is tied to a view
 * model shared with the parent fragment. It then observes that model's LiveData streams and turns
 * each emission into either a RecyclerView adapter or a banner view. List observers are attached
 * once, when the view is created. The three banner observers are removed in onPause and attached
 * again in onResume, so banner updates reach the page only while it is resumed.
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
import app.common.EventObserver
import app.ui.binding.SignPromotionBinding4
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.model.promotion.SignDailyRedEnvelope
import bbin.mobile.data.model.promotion.SignReviewProgress
import bbin.mobile.extension.utils.FixedGridLayoutManager
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import bbin.mobile.ui.fragment.promotion.signpromotion.NotPassReasonView
import bbin.mobile.ui.fragment.promotion.signpromotion.SignReviewProgressView
import bbin.mobile.ui.fragment.promotion.signpromotion.SignRuleExplanationView
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import com.game6.`in`.r1.R

class SignPromotionDailyFragment : HiltSignPromotionDailyFragment() {

    /**
     * Scoped to the parent fragment, so this page reads the same model instance as the parent and
     * as any other child using that owner; requireParentFragment throws if this fragment is not
     * nested.
     */
    private val viewModel: SignPromotionViewModel by viewModels({ requireParentFragment() })

    companion object {

        fun newInstance() = SignPromotionDailyFragment()
    }

    private lateinit var binding: SignPromotionBinding4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_promotion_daily, container, false)

        binding.promotion = viewModel
        binding.lifecycleOwner = this
        // Applies the promotion variable right away, so the returned root already shows bound
        // values; setting lifecycleOwner lets LiveData used in layout expressions update the
        // views.
        binding.executePendingBindings()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Also reached from onViewCreated through observeViewModel; observing again with the same
        // observer and owner is a no-op in LiveData, so the first resume adds nothing, while later
        // resumes re-attach what onPause removed and get the current value.
        observeBanners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onPause() {
        // Only the banner observers are removed; the list observers stay bound to
        // viewLifecycleOwner until the view is destroyed.
        removeObservers()
        super.onPause()
    }

    /**
     * 新增監看
     */
    private fun observeViewModel() {

        viewModel.signDetail.observe(viewLifecycleOwner, Observer {
            showSignRewards(it.signRewardList)
        })

        viewModel.filteredRewards.observe(viewLifecycleOwner, Observer {
            showRewards(it)
        })

        viewModel.redEnvelopes.observe(viewLifecycleOwner, Observer { list ->
            if (list.isNotEmpty()) {
                showRedEnvelopes(list)
            }
        })

        // The pair's first value is the setting and its second is the reward list, passed in that
        // order to showPassOrNot.
        viewModel.settingAndRewards.observe(viewLifecycleOwner, Observer { pair ->
            showPassOrNot(pair.first, pair.second)
        })

        observeBanners()
    }

    private fun observeBanners() {
        viewModel.reviewProgress.observe(viewLifecycleOwner, reviewProgressObserver)
        viewModel.reasons.observe(viewLifecycleOwner, notPassReasonsObserver)

        viewModel.signDetailEvent.observe(viewLifecycleOwner, ruleObserver)
    }

    /**
     * 移除監看
     */
    private fun removeObservers() {
        viewModel.reviewProgress.removeObserver(reviewProgressObserver)
        viewModel.reasons.removeObserver(notPassReasonsObserver)
        viewModel.signDetailEvent.removeObserver(ruleObserver)
    }

    /**
     * 未通過原因的觀察者
     */
    private val notPassReasonsObserver = EventObserver<List<String>> {
        // Each banner observer clears the shared frame before adding its view, so the frame holds
        // one banner and whichever of the three streams emitted last decides what is shown.
        binding.bannerFrame.removeAllViews()
        binding.bannerFrame.addView(NotPassReasonView(it, requireContext()))
    }

    /**
     * 審查進度的觀察者
     */
    private val reviewProgressObserver = EventObserver<SignReviewProgress?> {
        binding.bannerFrame.removeAllViews()
        binding.bannerFrame.addView(SignReviewProgressView(it!!, requireContext()))
    }

    private val ruleObserver = EventObserver<SignDetailResponse?> {
        // A null detail leaves the current banner unchanged.
        if (it != null) {
            binding.bannerFrame.removeAllViews()
            binding.bannerFrame.addView(SignRuleExplanationView(it, viewModel, viewLifecycleOwner, requireContext()))
        }
    }

    /**
     * 沖簽獎勵順序列表
     */
    fun showSignRewards(list: List<SignDetailResponse.SignReward>) {
        // Seven columns per row; each emission builds a new layout manager and adapter, replacing
        // the previous ones wholesale.
        val layoutManager = FixedGridLayoutManager(requireContext(), 7)
        binding.rvSignGrid.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            // With nested scrolling off, this grid does not take part in nested scrolling with an
            // enclosing scrolling parent.
            this.isNestedScrollingEnabled = false

            this.adapter = SignRewardListAdapter(list, viewModel)
        }
    }

    /**
     * 獎勵列表
     */
    fun showRewards(list: List<SignDetailResponse.Reward>) {
        val layoutManager = FixedLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvSignNow.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)

            this.adapter = SignNowRewardAdapter(list, viewModel)
        }
    }

    /**
     * 紅包列表
     */
    fun showRedEnvelopes(list: List<SignDailyRedEnvelope>) {
        val layoutManager = FixedLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRedEnvelope.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            this.adapter = RedEnvelopeAdapter(list, viewModel)
        }
    }

    /**
     * 通過與否列表
     */
    fun showPassOrNot(setting: SignDetailResponse.Setting, list: List<SignDetailResponse.Reward>) {
        val layoutManager = FixedLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Because setHasFixedSize(true) below stops adapter changes from resizing the
        // RecyclerView, this callback requests a fresh layout so the list can change height
        // whenever the adapter invokes it.
        val adapter = ExpandableSignRewardAdapter(setting, viewModel) {
            binding.rvSignPassOrNot.requestLayout()
        }
        binding.rvSignPassOrNot.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            this.adapter = adapter
        }
        // The list is submitted only after the adapter is attached, so its items go straight to
        // this RecyclerView.
        adapter.submitList(list)
    }

    /**
     * Adds no cleanup of its own; the list observers are dropped by viewLifecycleOwner when the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
