/*
 * Shows the list of task rewards, lets the user filter it with a radio group, and lets the user
 * claim all unreceived rewards at once. onViewCreated binds both view models into the layout, then
 * sets up the toolbar, the list adapter, the LiveData observers, the claim-all button and the
 * filter, in that order. Choosing a filter writes selectedFilter, and the view model's
 * filteredRewards list is passed to the adapter. One-shot events are consumed through
 * EventObserver and shown either as a custom toast or as an overlay in rewardContainer. The
 * adapter lives only between setupRecyclerView and onDestroyView.
 */
package bbin.mobile.ui.fragment.promotion.yourreward

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ids.ViewIds
import app.ui.binding.YourRewardBinding
import bbin.mobile.data.api.promotion.CommitTask
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.ui.fragment.promotion.autopromotion.ReviewProgressView
import bbin.mobile.viewmodel.promotion.YourRewardViewModel
import com.game6.`in`.r1.R
import app.promotion.PromotionTaskType
import app.ui.hilt.binding.BaseBindingHiltFragment
import app.ui.hilt.binding.RewardListAdapter as YourRewardAdapter
import app.common.Event
import app.common.EventObserver
import app.util.setSafeOnClickListener

class YourRewardFragment : BaseBindingHiltFragment<YourRewardBinding, YourRewardViewModel>() {

    override val layoutId = R.layout.fragment_your_reward

    // Data binding variable id of the view model
    override val bindingVariableId = 144

    override val viewModelClass = YourRewardViewModel::class.java

    /**
     * Set in setupRecyclerView and cleared in onDestroyView, so the observers reach it only
     * through null-safe calls.
     */
    private var adapter: YourRewardAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewDataBinding
        binding.setYourRewardViewModel(viewModel)
        binding.setMainViewModel(mainViewModel)
        setupToolbar()
        // The adapter is created before the observers are registered, so filteredRewards has a
        // place to deliver its list instead of skipping it through the null-safe call.
        setupRecyclerView()
        observeViewModel()
        setupReceiveAllButton()
        setupRadioGroup()
    }

    override fun onDestroyView() {
        // Dropping the callback first releases the Runnable that captures the binding, so the
        // adapter keeps no reference to the destroyed view's RecyclerView.
        adapter?.commitCallback = null
        adapter = null
        super.onDestroyView()
    }


    private fun setupToolbar() {
        val toolBarConfig =
            ToolBarConfig(
                getString(R.string.promotion_task_reward),
                ToolBarType.ONLY_BACK
            )
        setToolbarConfig(toolBarConfig)
    }

    private fun setupRecyclerView() {
        val binding = viewDataBinding
        adapter = YourRewardAdapter(viewModel).apply {
            // Scrolls the list back to its first row whenever the adapter runs this callback.
            commitCallback = Runnable {
                binding.rewardList.scrollToPosition(0)
            }
        }

        val layoutManager = LinearLayoutManager(context)

        binding.rewardList.adapter = adapter
        binding.rewardList.layoutManager = layoutManager
    }

    private fun observeViewModel() {
        val binding = viewDataBinding
        val viewModel = viewModel as YourRewardViewModel
        viewModel.filteredRewards.observe(viewLifecycleOwner, { rewards ->
            adapter?.submitList(rewards)
        })

        viewModel.loading.observe(viewLifecycleOwner, {
            // Each loading flag is wrapped in an Event, so the main view model receives it as a
            // one-shot loading state.
            mainViewModel.loadingState.value = Event(it)
        })

        viewModel.message.observe(viewLifecycleOwner, EventObserver { msg ->
            val toastInstance = Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG)
            // The toast uses a custom layout. toast_root is passed only as the parent that
            // supplies layout params, with attach set to false, and the message text goes into
            // text_view.
            toastInstance.setGravity(Gravity.CENTER_VERTICAL, 0, 0)

            val toastLayout: View =
                layoutInflater.inflate(
                    R.layout.view_promotion_toast,
                    view?.findViewById<LinearLayout>(ViewIds.toast_root),
                    false
                )

            val tv: AppCompatTextView = toastLayout.findViewById(ViewIds.text_view)
            tv.text = msg
            toastInstance.view = toastLayout
            toastInstance.show()
        })

        viewModel.commitFailed.observe(viewLifecycleOwner, {
            // A failed commit reloads the rewards so the list matches the server again; false is
            // ignored.
            if (it) {
                viewModel.loadRewards()
            }
        })

        viewModel.reviewProgress.observe(viewLifecycleOwner, EventObserver {
            // Clearing the container first means only one overlay is shown at a time;
            // rewardClaimed does the same.
            binding.rewardContainer.removeAllViews()
            binding.rewardContainer.addView(
                ReviewProgressView(
                    it,
                    PromotionTaskType.TASK,
                    requireContext()
                )
            )
        })
        viewModel.rewardClaimed.observe(viewLifecycleOwner, EventObserver {
            // The event payload splits into the pass flag, the reward and the item that the
            // explanation view needs.
            val (isPass, reward, item) = it
            binding.rewardContainer.removeAllViews()
            binding.rewardContainer.addView(
                YourRewardRuleExplanationView(
                    isPass,
                    reward,
                    item,
                    requireContext()
                )
            )
        })
    }

    private fun setupReceiveAllButton() {
        val binding = viewDataBinding
        val viewModel = viewModel as YourRewardViewModel
        binding.textReceiveAll.setSafeOnClickListener {
            // A missing response or count counts as 0, so nothing is committed. A positive count
            // needs a non-null list, because the !! throws otherwise.
            val totalUnreceived = viewModel.rewardResponse.value?.unreceivedInfo?.count ?: 0
            if (totalUnreceived > 0) {
                viewModel.commitTask(CommitTask(viewModel.rewardResponse.value?.unreceivedInfo?.list!!))
            }
        }
    }

    private fun setupRadioGroup() {
        val binding = viewDataBinding
        val viewModel = viewModel as YourRewardViewModel
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            viewModel.isRefreshing = true
            // Each of the two buttons maps to its own filter. Any other checked id, including -1
            // when the selection is cleared, falls back to ALL.
            viewModel.selectedFilter.value = when (checkedId) {
                binding.btnGetRewardGetItNow.id -> YourRewardViewModel.RewardFilter.GET_IT_NOW
                binding.btnGetRewardAlreadyGet.id -> YourRewardViewModel.RewardFilter.ALREADY_GET
                else -> YourRewardViewModel.RewardFilter.ALL
            }
        }
    }
}
