/*
 * Shows reward task progress in a list that a radio group filters, plus a button that claims every
 * unreceived reward at once, all driven by a view model shared with the parent fragment.
 * onCreateView inflates and binds the layout, then onViewCreated wires the claim button, the
 * filter listener and the list adapter. Observers are attached in onResume and removed in onPause,
 * so updates reach the screen only while the fragment is resumed. Review and rule updates each
 * replace whatever is shown in one shared container.
 */
package app.promotion.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.EventObserver as ObserverWrapper
import app.promotion.PromotionTaskType
import app.promotion.TaskProgressAdapter
import app.ui.binding.AutoPromotionBinding
import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.model.promotion.ReviewProgress
import bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView
import bbin.mobile.ui.fragment.promotion.autopromotion.RuleExplanationView
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel
import com.game6.`in`.r1.R

class RewardFragment : HiltRewardFragment() {

    /**
     * The store comes from the parent fragment, so fragments under the same parent share this
     * instance; requireParentFragment throws if this fragment is not nested in another.
     */
    private val viewModel: AutoPromotionViewModel by createViewModelLazy(
        AutoPromotionViewModel::class,
        { requireParentFragment().viewModelStore }
    )

    private var binding: AutoPromotionBinding? = null
    private var adapter: TaskProgressAdapter? = null
    /**
     * Throws after onDestroyView has cleared binding, so use it only while the view exists.
     */
    private val requiredBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        DataBindingUtil.inflate<AutoPromotionBinding>(
            inflater,
            R.layout.fragment_auto_promotion_get_reward,
            container,
            false,
        ).also {
            binding = it
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.executePendingBindings()
        }.root

    /**
     * The callback is cleared before the adapter is released so a late list commit cannot call
     * back into this fragment.
     */
    override fun onDestroyView() {
        adapter?.commitCallback = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        unobserveViewModel()
        super.onPause()
    }

    /**
     * The filter listener is already set by now, so checking the All button fires it whenever
     * another filter was selected, resetting the filter to ALL and requesting a refresh on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        observeViewModel()
        //filter default check button
        requiredBinding.btnGetRewardAll.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGetAllButton()
        setupFilterListener()
        setupAdapter()
    }

    private fun observeViewModel() {
        viewModel.taskProgressList.observe(viewLifecycleOwner, taskListObserver)
        viewModel.reviewProgressData.observe(viewLifecycleOwner, reviewProgressObserver)
        viewModel.rewardResultData.observe(viewLifecycleOwner, ruleObserver)
    }

    private fun setupFilterListener() {
        requiredBinding.rdGroupRewardFilter.setOnCheckedChangeListener { _, checkedId: Int ->
            viewModel.refreshRequested = true
            val filter = viewModel.rewardFilter
            // Only the two named buttons map to their own filters; any other id, including none,
            // falls back to ALL.
            val newFilter = when (checkedId) {
                requiredBinding.btnGetRewardGetItNow.id -> AutoPromotionViewModel.RewardFilter.GET_IT_NOW
                requiredBinding.btnGetRewardAlreadyGet.id -> AutoPromotionViewModel.RewardFilter.ALREADY_GET
                else -> AutoPromotionViewModel.RewardFilter.ALL
            }
            filter.value = newFilter
        }
    }

    /**
     * Does nothing when the adapter is null.
     */
    private val taskListObserver = Observer<List<TaskProgress>> { adapter?.submitList(it) }

    /**
     * Clears the container first so only the newest review view is shown, built with the current
     * detailType.
     */
    private val reviewProgressObserver =
        ObserverWrapper<ReviewProgress> {
            requiredBinding.flReviewContentRoot.removeAllViews()
            requiredBinding.flReviewContentRoot.addView(
                ReviewProgressView(
                    it,
                    viewModel.detailType,
                    requireContext()
                )
            )
        }
    /**
     * Uses the same container as the review view, so whichever update arrives last stays on
     * screen.
     */
    private val ruleObserver = ObserverWrapper<Triple<Boolean, TaskProgress, RewardTask>> {
        val (hasUnreceived, taskProgress, task) = it
        requiredBinding.flReviewContentRoot.removeAllViews()
        requiredBinding.flReviewContentRoot.addView(
            RuleExplanationView(
                hasUnreceived,
                taskProgress,
                task,
                requireContext()
            )
        )
    }

    private fun setupAdapter() {
        adapter = TaskProgressAdapter(viewModel).apply {
            commitCallback = Runnable {
                // Posted so the scroll runs after the pending list change has been laid out.
                // A list committed after onDestroyView finds no binding and scrolls nothing.
                binding?.recyclerView?.let { list -> list.post { list.scrollToPosition(0) } }
            }
        }
        val layoutManager = LinearLayoutManager(context)
        requiredBinding.recyclerView.adapter = adapter
        requiredBinding.recyclerView.layoutManager = layoutManager
    }

    private fun setupGetAllButton() {
        requiredBinding.btnRewardGetAll.setOnClickListener {
            // Nothing happens if task detail, its unreceived info, or that info's list is null or
            // empty; for example, two unreceived rewards become two commit entries in list order.
            viewModel.taskDetail.value?.unreceivedInfo?.let { unreceivedInfo ->
                if (viewModel.detailType == PromotionTaskType.RECOMMEND_MEMBER && !unreceivedInfo.list.isNullOrEmpty()) {
                    viewModel.commitRecommendMembers(
                        unreceivedInfo.list.map { reward ->
                            CommitRecommendMemberInfo(reward.eventId, reward.id)
                        }
                    )
                } else if (!unreceivedInfo.list.isNullOrEmpty()) {
                    viewModel.commitTasks(
                        viewModel.taskDetail.value!!.activityInfo.getOfferType(),
                        unreceivedInfo.list.map { reward ->
                            CommitTaskInfo(reward.eventId, reward.id)
                        }
                    )
                }
            }
        }
    }

    /**
     * Removes the same observer instances that observeViewModel added, so each resume starts with
     * no duplicate observers.
     */
    private fun unobserveViewModel() {
        viewModel.taskProgressList.removeObserver(taskListObserver)
        viewModel.reviewProgressData.removeObserver(reviewProgressObserver)
        viewModel.rewardResultData.removeObserver(ruleObserver)
    }
}
