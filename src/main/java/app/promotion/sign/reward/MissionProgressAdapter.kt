/*
 * Shows missions as an endlessly looping list, and binds each card with a MissionStatus computed
 * against the shared reviewProgress. Missions go in through submitList to an AsyncListDiffer, and
 * every read uses its currentList. With two or more missions, getItemCount reports Int.MAX_VALUE,
 * onBindViewHolder folds each position back to a real index, and startPosition gives the host a
 * starting position that lands on index 0. A card's status depends on whether it and the previous
 * mission meet their bet and deposit thresholds.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSignPromotionReviewProgressBinding
import bbin.mobile.data.api.promotion.MissionInfo
import bbin.mobile.data.api.promotion.MissionProgressResponse
import bbin.mobile.data.api.promotion.Require
import bbin.mobile.data.model.promotion.SignReviewProgress

class MissionProgressAdapter(val reviewProgress: SignReviewProgress) :
    RecyclerView.Adapter<MissionProgressAdapter.MissionViewHolder>() {

    private val missionDiffCallback = MissionDiffCallback()
    private val asyncListDiffer = AsyncListDiffer(this, missionDiffCallback)

    // Initial position near the middle of the looping list
    val startPosition: Int
        get() {
            return if (asyncListDiffer.currentList.size > 1) {
                // Example: for 2 missions, 1073741823 % 2 = 1, so 1073741823 − 1 = 1073741822.
                // That maps to index 0 and leaves room to scroll both ways.
                val initPosition = Int.MAX_VALUE / 2
                initPosition - initPosition % asyncListDiffer.currentList.size
            } else {
                0
            }
        }

    // More than one mission makes the list loop endlessly
    override fun getItemCount(): Int {
        return if (asyncListDiffer.currentList.size > 1) {
            Int.MAX_VALUE
        } else {
            asyncListDiffer.currentList.size
        }
    }


    /**
     * Diffing runs off the main thread, so currentList, getItemCount and startPosition keep
     * reflecting the previous list until it completes.
     */
    fun submitList(list: List<MissionInfo>) {
        asyncListDiffer.submitList(list)
    }

    enum class MissionStatus {
        IN_PROGRESS,
        NOT_REACHED,
        REACHED,
        LAST_MISSION_REACHED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        return MissionViewHolder.from(parent)
    }

    fun isLastInLoop(position: Int): Boolean {
        return position % asyncListDiffer.currentList.size == asyncListDiffer.currentList.size - 1
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        // Example: with 3 missions, position 1073741824 gives index 1.
        val actualPosition = position % asyncListDiffer.currentList.size // 计算实际位置

        val current = asyncListDiffer.currentList[actualPosition]
        val currentMissionCompleted = isMissionCompleted(current)
        // Index 0 has no predecessor, and the wrap from the last mission back to it is not
        // considered, so its previous mission counts as not completed.
        val isPreMissionCompleted = if (asyncListDiffer.currentList.size != 0 && actualPosition != 0) {
            isMissionCompleted(asyncListDiffer.currentList[actualPosition - 1])
        } else {
            false
        }

        // True only when every requirement this mission sets still has zero progress;
        // resolveStatus reads it only at index 0.
        val finalMissionCompleted =
            isRequirementMet(asyncListDiffer.currentList[actualPosition].require, reviewProgress.missionProgress)

        val status = resolveStatus(
            actualPosition,
            currentMissionCompleted,
            isPreMissionCompleted,
            finalMissionCompleted,
            actualPosition == asyncListDiffer.currentList.size - 1
        )

        holder.bind(reviewProgress, asyncListDiffer.currentList[actualPosition], status, actualPosition)
    }

    /**
     * A missing bet or deposit requirement counts as met; e.g. bet progress 500 against a highest
     * of 300 meets the bet.
     */
    private fun isMissionCompleted(info: MissionInfo): Boolean {
        val betMet = info.require.bet?.let { reviewProgress.missionProgress.bet >= it.highest } ?: true
        val depositMet = info.require.deposit?.let { reviewProgress.missionProgress.deposit >= it.highest } ?: true
        return betMet && depositMet
    }

    private fun isRequirementMet(require: Require, reviewProgress: MissionProgressResponse): Boolean {
        val depositMet = require.deposit == null || reviewProgress.deposit == 0
        val betMet = require.bet == null || reviewProgress.bet == 0
        return depositMet && betMet
    }

    /**
     * Branches are tried in order, so index 0 is always settled by the first three. Example with 3
     * missions where progress meets missions 0 and 1 only: index 0 gives LAST_MISSION_REACHED, 1
     * gives REACHED and 2 gives IN_PROGRESS; with all three met, index 2 gives
     * LAST_MISSION_REACHED. An unmet index 0 shows NOT_REACHED while its required progress is
     * zero, and IN_PROGRESS otherwise.
     */
    private fun resolveStatus(
        position: Int,
        currentMissionCompleted: Boolean,
        isPreMissionCompleted: Boolean,
        finalMissionCompleted: Boolean,
        isLastInLoop: Boolean
    ): MissionStatus {
        return when {
            position == 0 && currentMissionCompleted -> MissionStatus.LAST_MISSION_REACHED
            position == 0 && !currentMissionCompleted && finalMissionCompleted -> MissionStatus.NOT_REACHED
            position == 0 && !currentMissionCompleted -> MissionStatus.IN_PROGRESS
            currentMissionCompleted && isPreMissionCompleted && isLastInLoop -> MissionStatus.LAST_MISSION_REACHED
            currentMissionCompleted && isPreMissionCompleted -> MissionStatus.REACHED
            !currentMissionCompleted && isPreMissionCompleted -> MissionStatus.IN_PROGRESS
            else -> MissionStatus.NOT_REACHED
        }
    }

    /**
     * The private constructor leaves from() as the only way to build a holder; from() inflates the
     * row without attaching it, because RecyclerView attaches rows itself.
     */
    class MissionViewHolder private constructor(val binding: ItemSignPromotionReviewProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            reviewProgress: SignReviewProgress,
            missionInfo: MissionInfo,
            missionStatus: MissionStatus,
            position: Int,
        ) {
            binding.signReviewProgress = reviewProgress
            binding.mission = missionInfo
            binding.item = missionStatus
            binding.count = position
            // Applies the variables now, so a rebound row shows its new mission before it is
            // drawn.
            binding.executePendingBindings()
        }

        companion object {

            fun from(parent: ViewGroup): MissionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return MissionViewHolder(
                    ItemSignPromotionReviewProgressBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }
    }


    /**
     * Both checks use equality, so an edited mission never matches its old entry and is animated
     * as a removal plus an insertion.
     */
    class MissionDiffCallback : DiffUtil.ItemCallback<MissionInfo>() {
        override fun areItemsTheSame(oldItem: MissionInfo, newItem: MissionInfo): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MissionInfo, newItem: MissionInfo): Boolean {
            return oldItem == newItem
        }
    }
}
