/*
 * Lists recommended-member entries, diffs submitted lists with AsyncListDiffer and binds each
 * entry through data binding. Each holder connects two kinds of input to the view model. A raw
 * touch listener on the info panel loads the entry's detail, at most once per second. Click
 * listeners on the reward panel and reward text choose an action from the entry's task status, and
 * applying or committing a reward reads the entry's statusRewardList.
 */
package app.promotion

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.isTouchInView
import app.ui.binding.RecommendMemberItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.data.model.promotion.RecommendMemberInfo
import bbin.mobile.viewmodel.promotion.PromotionViewModel

class RecommendMemberAdapter(
    private val viewModel: PromotionViewModel
) : RecyclerView.Adapter<RecommendMemberAdapter.RecommendViewHolder>() {
    private val diffCallback = RecommendDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount() = differ.currentList.size

    fun submitList(list: List<RecommendMemberInfo>) {
        // Copies each entry so the differ compares later submissions against its own instances.
        differ.submitList(list.map { it.copy() })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecommendViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        holder.bind(viewModel, differ.currentList[position])
    }

    class RecommendViewHolder(private val binding: RecommendMemberItemBinding) : RecyclerView
    .ViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind(viewModel: PromotionViewModel, recommendMemberInfo: RecommendMemberInfo) {
            with(binding) {
                member = recommendMemberInfo
                executePendingBindings()
            }

            // Touch and click handlers are set again on every bind so they capture the entry now
            // shown by this recycled holder.
            setupTouch(viewModel, recommendMemberInfo)
            with(binding) {
                bindClickable(rewardPanel, viewModel, recommendMemberInfo)
                bindClickable(rewardText, viewModel, recommendMemberInfo)
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun setupTouch(viewModel: PromotionViewModel, recommendMemberInfo: RecommendMemberInfo) {
            // Local to this call, so the one-second throttle restarts each time the holder is
            // bound and is not shared between rows.
            var lastClickTime = 0L
            with(binding.infoPanel) {
                // Returning true consumes every event, so the panel's pressed state is set by hand
                // here instead of by the view's default handling.
                setOnTouchListener { view, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> isPressed = true
                        MotionEvent.ACTION_UP -> {
                            // A release over the reward panel is left to that panel's click
                            // listener instead of opening the detail.
                            if (!(binding.rewardPanel.isTouchInView(event))) {
                                // Example: after a load at 3500 ms, a release at 5000 ms gives
                                // 1500, which is over 1000, so it loads; a release at 5600 ms
                                // gives 600, so nothing loads and the code falls through to clear
                                // the pressed state.
                                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                    lastClickTime = SystemClock.elapsedRealtime()
                                    viewModel.loadRecommendDetail(recommendMemberInfo.originalActivityId)
                                    isPressed = false
                                    return@setOnTouchListener true
                                }
                            }
                        }
                    }
                    // Reached for every release that did not trigger a load and for every cancel,
                    // so the panel is not left drawn as pressed.
                    if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)
                        isPressed = false
                    true
                }
            }
        }

        fun bindClickable(clickable: View, viewModel: PromotionViewModel, recommendMemberInfo: RecommendMemberInfo) {
            clickable.setSafeOnClickListener {
                // getTaskStatusByCode turns the raw status into a TaskStatus. Both reward cases
                // need a non-null statusRewardList, and the apply case also needs it to be
                // non-empty, because only its first entry's eventId is sent.
                when (getTaskStatusByCode(recommendMemberInfo.status)) {
                    TaskStatus.WAIT_FOR_APPLY -> viewModel.applyRecommendMember(
                        id = recommendMemberInfo.statusRewardList!![0].eventId
                    )
                    TaskStatus.GET_IT_NOW -> {
                        // Every reward entry becomes one eventId and id pair, and all pairs are
                        // committed in a single call.
                        val recommendMemberList = recommendMemberInfo.statusRewardList!!.map {
                            CommitRecommendMemberInfo(
                                eventId = it.eventId,
                                id = it.id
                            )
                        }
                        viewModel.commitRecommendMember(recommendMemberList)
                    }
                    else -> viewModel.loadRecommendDetail(recommendMemberInfo.originalActivityId)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): RecommendViewHolder {
                return RecommendViewHolder(
                    RecommendMemberItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    class RecommendDiffCallback : DiffUtil.ItemCallback<RecommendMemberInfo>() {
        override fun areItemsTheSame(
            oldItem: RecommendMemberInfo,
            newItem: RecommendMemberInfo
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: RecommendMemberInfo,
            newItem: RecommendMemberInfo
        ) = oldItem == newItem
    }



}
