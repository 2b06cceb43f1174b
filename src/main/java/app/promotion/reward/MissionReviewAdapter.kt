/*
 * Shows promotion missions as a list that scrolls without end once it holds two or more entries,
 * by reporting a huge item count and folding each adapter position back onto a list index with
 * modulo. Lists arrive through submitList and are diffed off the main thread by AsyncListDiffer.
 * Its currentList is the only data the count, the position helpers and binding read. For each row
 * the mission and its predecessor are checked against the shared ReviewProgress, and resolveStatus
 * turns those checks into a MissionStatus that goes to the view holder with the wrapped index.
 */
package app.promotion.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionReviewItemBinding
import app.promotion.PromotionTaskType
import bbin.mobile.data.api.promotion.MissionInfo
import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.Require
import bbin.mobile.data.model.promotion.ReviewProgress

class MissionReviewAdapter(private val reviewProgress: ReviewProgress, private val taskDetailType: PromotionTaskType) :
    RecyclerView.Adapter<MissionReviewAdapter.MissionViewHolder>() {

    private val diffCallback = MissionDiffCallback()

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * With more than one mission the count is Integer.MAX_VALUE, so rows never run out. With zero
     * or one it is the real size, so a single mission appears once and does not repeat.
     */
    override fun getItemCount(): Int {
        return if (differ.currentList.size > 1) {
            Integer.MAX_VALUE
        } else {
            differ.currentList.size
        }
    }

    /**
     * Picks a start near the middle that is an exact multiple of the list size, so it maps to
     * index 0 and the user can scroll either way. E.g. with 4 missions, 1073741823 minus
     * 1073741823 % 4 (3) gives 1073741820, and 1073741820 % 4 is 0. Returns 0 for one mission or
     * none.
     */
    fun getInitialPosition(): Int {
        return if (differ.currentList.size > 1) (Integer.MAX_VALUE / 2) - ((Integer.MAX_VALUE / 2) % differ.currentList.size) else 0
    }

    fun submitList(list: List<MissionInfo>) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        return MissionViewHolder.from(parent)
    }

    /**
     * Compares wrapped indexes, so it is true once in every cycle of the endless list.
     */
    fun isLastPosition(position: Int): Boolean {
        return position % differ.currentList.size == differ.currentList.size - 1
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        // Folds the possibly huge adapter position back into a real list index.
        val mPosition = position % differ.currentList.size
        val currentMission = differ.currentList[mPosition]
        val currentReached = isMissionReached(currentMission)
        // The first mission has no predecessor, so its previous-reached flag is false.
        val prevReached = if (differ.currentList.isNotEmpty() && mPosition != 0) {
            isMissionReached(differ.currentList[mPosition - 1])
        } else {
            false
        }
        // Unlike currentReached, this asks whether progress is still zero for every requirement
        // the mission sets.
        val requireReached = isRequireMet(differ.currentList[mPosition].require, reviewProgress.missionProgress)

        val hasReachedEndMission = mPosition == differ.currentList.size - 1
        val missionStatus = resolveStatus(
            mPosition,
            currentReached,
            prevReached,
            requireReached,
            hasReachedEndMission
        )

        // The wrapped index, not the raw position, is passed as the badge count.
        holder.bind(
            reviewProgress,
            differ.currentList[mPosition],
            missionStatus,
            mPosition,
            taskDetailType
        )
    }

    /**
     * A requirement counts as met when the mission does not set it. For member, positive profit
     * and negative profit it also counts as met when progress has no value. Otherwise progress
     * must reach that requirement's highest value, and all five checks must pass.
     */
    private fun isMissionReached(mission: MissionInfo): Boolean {
        val betRequired = mission.require.bet == null || reviewProgress.missionProgress.bet >= mission.require.bet!!.highest
        val depositRequired = mission.require.deposit == null || reviewProgress.missionProgress.deposit >= mission.require.deposit!!.highest
        val memberRequired = if (mission.require.member == null || reviewProgress.missionProgress.getMemberCount() == null) true else (reviewProgress.missionProgress.getMemberCount()!! >= mission.require.member!!.highest)
        val positiveProfitRequired =
            if (mission.require.positiveProfit == null || reviewProgress.missionProgress.getPositiveProfit() == null) true else (reviewProgress.missionProgress.getPositiveProfit()!! >= mission.require.positiveProfit!!.highest)
        val negativeProfitRequired =
            if (mission.require.negativeProfit == null || reviewProgress.missionProgress.getNegativeProfit() == null) true else (reviewProgress.missionProgress.getNegativeProfit()!! >= mission.require.negativeProfit!!.highest)
        return betRequired && depositRequired && memberRequired && positiveProfitRequired && negativeProfitRequired
    }

    /**
     * True only when every requirement the mission sets still has zero progress. Member and profit
     * requirements are skipped when their progress value is missing, and an absent requirement
     * counts as true.
     */
    private fun isRequireMet(require: Require, response: MissionProgressResponse): Boolean {
        val memberRequired = if (require.member == null || response.getMemberCount() == null) true else (response.getMemberCount()!! == 0)
        val depositRequired = if (require.deposit == null) true else (response.deposit == 0)
        val betRequired = if (require.bet == null) true else (response.bet == 0)
        val positiveProfitRequired =
            if (require.positiveProfit == null || response.getPositiveProfit() == null) true else (response.getPositiveProfit()!! == 0.0)
        val negativeProfitRequired =
            if (require.negativeProfit == null || response.getNegativeProfit() == null) true else (response.getNegativeProfit()!! == 0.0)
        return memberRequired && depositRequired && betRequired && positiveProfitRequired && negativeProfitRequired
    }

    /**
     * Index 0 is judged on its own: reached gives REACHED, untouched gives NOT_REACHED, anything
     * else gives IN_PROGRESS. Later missions depend on the previous one. Previous reached and this
     * one not gives IN_PROGRESS, and both reached on the final index gives LAST_MISSION_REACHED.
     * This one reached while the previous is not falls to NOT_REACHED.
     */
    fun resolveStatus(
        position: Int,
        isThisReached: Boolean,
        isLastReached: Boolean,
        isRequireReached: Boolean,
        hasReachedEndMission: Boolean
    ): MissionStatus {
        return when {
            position == 0 && isThisReached -> MissionStatus.REACHED
            position == 0 && !isThisReached && isRequireReached -> MissionStatus.NOT_REACHED
            position == 0 && !isThisReached -> MissionStatus.IN_PROGRESS
            isThisReached && isLastReached && hasReachedEndMission -> MissionStatus.LAST_MISSION_REACHED
            isThisReached && isLastReached -> MissionStatus.REACHED
            !isThisReached && isLastReached -> MissionStatus.IN_PROGRESS
            else -> MissionStatus.NOT_REACHED
        }
    }

    class MissionViewHolder(private val binding: PromotionReviewItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): MissionViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = PromotionReviewItemBinding.inflate(inflater, parent, false)
                return MissionViewHolder(binding)
            }
        }

        fun bind(
            reviewProgress: ReviewProgress,
            missionInfo: MissionInfo,
            missionStatus: MissionStatus,
            badgeCount: Int,
            taskDetailType: PromotionTaskType
        ) {
            binding.reviewProgress = reviewProgress
            binding.missionInfo = missionInfo
            binding.setMultipleRule(missionStatus)
            binding.badgeCount = badgeCount
            binding.rewardDetail = taskDetailType
            binding.executePendingBindings()
        }
    }

    /**
     * Both checks use full equality, so any change to a mission is diffed as a removal plus an
     * insertion rather than an in-place update.
     */
    class MissionDiffCallback : DiffUtil.ItemCallback<MissionInfo>() {
        override fun areItemsTheSame(oldItem: MissionInfo, newItem: MissionInfo) = oldItem == newItem

        override fun areContentsTheSame(oldItem: MissionInfo, newItem: MissionInfo) = oldItem == newItem
    }

    enum class MissionStatus {
        IN_PROGRESS, NOT_REACHED, REACHED, LAST_MISSION_REACHED
    }
}
