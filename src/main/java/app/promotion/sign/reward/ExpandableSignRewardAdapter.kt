/*
 * Shows sign-in rewards as a list of expandable rows, each wired to an action that depends on the
 * reward's status. Submitted lists are copied and diffed through AsyncListDiffer, whose
 * currentList backs every position lookup. Tapping a row flips isExpand on the differ's item,
 * redraws that row and calls onRewardClick. Binding hands the reward and setting to the layout,
 * then attaches at most one status-specific click handler that calls into SignPromotionViewModel.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SignPromotionTaskItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.CommitSignRequest
import bbin.mobile.data.api.promotion.EventIdWithMemberId
import bbin.mobile.data.api.promotion.SignDaily
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel

class ExpandableSignRewardAdapter(
    private val setting: SignDetailResponse.Setting,
    private val viewModel: SignPromotionViewModel,
    private val onRewardClick: (() -> Unit)? = null
) : RecyclerView.Adapter<ExpandableSignRewardAdapter.RewardViewHolder>() {

    private val diffCallback = RewardDiffCallback()

    /**
     * Diffing runs off the main thread, and differ.currentList is the list every count, bind and
     * click reads.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitList(list: List<SignDetailResponse.Reward>) {
        // items are copied so that toggling isExpand here leaves the caller's items untouched
        differ.submitList(list.map { it.copy() })
    }

    private var refreshCallback: Runnable? = null

    fun setRefreshCallback(runnable: Runnable?) {
        this.refreshCallback = runnable
    }

    /**
     * Both checks compare id, eventId and isExpand. Because isExpand is part of identity, a
     * submitted item whose expand state differs is treated as a different item rather than an
     * updated one.
     */
    private class RewardDiffCallback : DiffUtil.ItemCallback<SignDetailResponse.Reward>() {
        override fun areItemsTheSame(
            oldItem: SignDetailResponse.Reward,
            newItem: SignDetailResponse.Reward
        ): Boolean {
        return oldItem.id == newItem.id
                && oldItem.eventId == newItem.eventId
                && oldItem.isExpand == newItem.isExpand
        }

        override fun areContentsTheSame(
            oldItem: SignDetailResponse.Reward,
            newItem: SignDetailResponse.Reward
        ): Boolean {
        return oldItem.id == newItem.id
                && oldItem.eventId == newItem.eventId
                && oldItem.isExpand == newItem.isExpand
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RewardViewHolder {
        return RewardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {

        // The listener is set on every bind and reads adapterPosition at click time, because the
        // bound position can be stale after list changes; NO_POSITION means the holder is no
        // longer in the list.
        holder.binding.layout6.setOnClickListener {
            val idx = (holder.adapterPosition)
            if (idx == RecyclerView.NO_POSITION) return@setOnClickListener
            // The flag is flipped on the differ's own copy, and notifyItemChanged redraws only
            // this row.
            differ.currentList[idx].also {  item ->
                item.isExpand = !item.isExpand
            }
            notifyItemChanged(idx)
            onRewardClick?.invoke()
        }
        differ.currentList[position].also { item ->
            holder.bind(item,setting, viewModel)
        }

    }

    class RewardViewHolder(val binding: SignPromotionTaskItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(reward: SignDetailResponse.Reward, setting: SignDetailResponse.Setting, signPromotionViewModel: SignPromotionViewModel) {
            binding.setReward(reward)
            binding.setSetting(setting)
            binding.executePendingBindings()

            // Listeners are cleared first because holders are recycled; without this step, a row
            // whose status has no action would keep the previous reward's click handler.
            binding.layout7.setOnClickListener(null)
            binding.dayText6.setOnClickListener(null)
            // Status picks one action: GET_IT_NOW commits the reward and WAIT_FOR_APPLY applies
            // for that day, both on layout7, while REVIEWING fetches progress and NOT_PASS shows
            // the review reason, both on dayText6. Any other status leaves both views without a
            // listener.
            return when (reward.getStatus()) {
                TaskStatus.GET_IT_NOW -> {
                    binding.layout7.setSafeOnClickListener {
                        signPromotionViewModel.commitSign(CommitSignRequest(listOf(EventIdWithMemberId(reward.id, reward.eventId))))
                    }
                }
                TaskStatus.WAIT_FOR_APPLY -> {
                    binding.layout7.setSafeOnClickListener {
                        signPromotionViewModel.applySign(ApplySignRequest(reward.eventId, reward.day), SignDaily.SignNow)
                    }
                }
                TaskStatus.REVIEWING -> {
                    binding.dayText6.setSafeOnClickListener {
                        signPromotionViewModel.fetchMissionProgress(6,setting, reward)
                    }
                }
                TaskStatus.NOT_PASS -> {
                    binding.dayText6.setSafeOnClickListener {
                        signPromotionViewModel.updateReviewReason(reward)
                    }
                }
                else -> {
                }
            }
               }

        companion object ViewHolderFactory {
            /**
             * The row is inflated without attaching to the parent, because RecyclerView attaches
             * it itself.
             */
            fun create(parent: ViewGroup) : RewardViewHolder {
                SignPromotionTaskItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false)
                    .also { binding ->
                        return RewardViewHolder(binding)
                    }
            }
        }
    }
}
