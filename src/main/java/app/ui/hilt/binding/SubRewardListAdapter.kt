/*
 * Shows the sub-items of one reward inside a reward row, together with the parent Reward they
 * belong to. submitReward hands the reward's itemList to an AsyncListDiffer and keeps the reward
 * in currentReward. onBindViewHolder passes that reward to every row, along with whether the row
 * is last. A row's click then uses the parent's status and the sub-item's pass flag to either
 * fetch mission progress or publish a successful or failed reward claim through
 * YourRewardViewModel.
 */
package app.ui.hilt.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionMissionRewardItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.RewardListResponse
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.viewmodel.promotion.YourRewardViewModel

/**
 * 子獎勵列表適配器
 * @param viewModel 你的獎勵列表相關viewModel
 */
class SubRewardListAdapter(private val viewModel: YourRewardViewModel) :
    RecyclerView.Adapter<SubRewardListAdapter.SubRewardViewHolder>() {

    /**
     * Sub-items are the same row only when fully equal, and such rows are redrawn only if the
     * title differs.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<RewardListResponse.Item>() {
        override fun areItemsTheSame(
            oldItem: RewardListResponse.Item,
            newItem: RewardListResponse.Item,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: RewardListResponse.Item,
            newItem: RewardListResponse.Item,
        ): Boolean {
            return oldItem.title == newItem.title
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * Parent of the current sub-items, which stays null until submitReward is first called.
     */
    private var currentReward: RewardListResponse.Reward? = null

    /**
     * 子獎勵列表視圖
     * @param binding
     */
    class SubRewardViewHolder(private val binding: PromotionMissionRewardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object Factory {

            /**
             * 構造 子獎勵列表視圖
             * @param parentView 子獎勵列表容器
             * @return SubRewardViewHolder
             */
            fun create(parentView: ViewGroup): SubRewardViewHolder {

                val inflater = LayoutInflater.from(parentView.context)
                val binding = PromotionMissionRewardItemBinding.inflate(
                    inflater,
                    parentView,
                    false,
                )
                return SubRewardViewHolder(binding)
            }
        }

        /**
         * 綁定數據
         * @param yourRewardViewModel 你的獎勵列表相關ViewModel
         * @param subItem 子獎勵列表數據
         * @param isLast 是否為最後一筆
         * @param reward 你的獎勵列表數據
         */
        fun bind(
            yourRewardViewModel: YourRewardViewModel,
            subItem: RewardListResponse.Item,
            isLast: Boolean, reward: RewardListResponse.Reward?,
        ) {

            binding.item = subItem
            binding.checked = isLast
            binding.reward = reward
            binding.executePendingBindings()

            // 點擊事件
            binding.layoutMission.setSafeOnClickListener {
                // Branches are tried in order, so a REVIEWING reward fetches progress even when
                // the sub-item's pass flag is false.
                when {
                    // 發起進度查詢子獎勵
                    reward != null && reward.taskStatus == TaskStatus.REVIEWING -> {
                        // The activity's activityType is what is passed as position.
                        yourRewardViewModel.fetchMissionProgress(
                            position = reward.activityInfo.activityType,
                            reward = reward,
                            item = subItem,
                        )
                    }

                    // 子獎勵已通過、人工審核通過且有回覆
                    reward != null && subItem.isPassFlag() == true
                        && reward.isManualPass() == true && !reward.reply.isNullOrEmpty() -> {

                        // Success needs all three conditions: the sub-item passed, the reward
                        // passed manual review, and the reply is non-empty. If any is missing, the
                        // click falls to the next branch or does nothing.
                        yourRewardViewModel.publishRewardClaim(
                            isSuccess = true,
                            reward = reward,
                            item = subItem,
                        )
                    }

                    // 不符資格子獎勵
                    reward != null && reward.taskStatus == TaskStatus.NOT_PASS
                            || subItem.isPassFlag() == false -> {

                        // Kotlin binds && tighter than ||, so this branch matches either a
                        // non-null NOT_PASS reward or any sub-item whose pass flag is false.
                        yourRewardViewModel.publishRewardClaim(
                            isSuccess = false,
                            reward = reward!!,
                            item = subItem,
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRewardViewHolder {
        return SubRewardViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: SubRewardViewHolder, position: Int) {
        // isLast compares against size minus one, so with three items only position 2 is marked
        // last.
        holder.bind(
            yourRewardViewModel = viewModel,
            subItem = differ.currentList[position],
            isLast = position == differ.currentList.size.minus(1),
            reward = currentReward,
        )
    }

    /**
     * 更新列表數據
     * @param reward 你的獎勵列表數據
     */
    fun submitReward(reward: RewardListResponse.Reward) {

        // A reward with no itemList yields null, which the differ treats as an empty list,
        // clearing the rows.
        val deepCopyList = reward.itemList?.map { it.copy() }
        differ.submitList(deepCopyList)
        // Stored after the list is submitted, and rows are bound with whichever reward is held
        // when onBindViewHolder runs.
        currentReward = reward
    }
}
