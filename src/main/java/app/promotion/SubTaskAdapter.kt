/*
 * Lists the reward sub-tasks of one TaskProgress and sends a tap on each row to the auto-promotion
 * view model. The TaskProgress and view model are fixed at construction; submitted lists are
 * copied and diffed by AsyncListDiffer, whose currentList drives binding and the count. Each bind
 * works out an activity type and whether the row is last, and the holder picks a review-progress,
 * pass or fail call from the task and reward state.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionSubTaskItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel

class SubTaskAdapter(
    private val autoPromotionViewModel: AutoPromotionViewModel,
    private val taskProgress: TaskProgress
) :
    RecyclerView.Adapter<SubTaskAdapter.TaskViewHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<RewardTask>() {
        override fun areItemsTheSame(oldItem: RewardTask, newItem: RewardTask): Boolean {
            // Rows are matched by title, so two rewards sharing a title count as one item; full
            // equality then decides whether that row is rebound.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: RewardTask, newItem: RewardTask): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val activityType =
            when (autoPromotionViewModel.detailType) {
                // For RECOMMEND_MEMBER the type is fixed at 2; otherwise taskDetail must already
                // hold a value or the !! throws.
                PromotionTaskType.RECOMMEND_MEMBER -> 2
                else -> autoPromotionViewModel.taskDetail.value!!.activityInfo.activityType
            }
        val taskProgress = taskProgress
        val currentTaskList = differ.currentList[position]

        // The flag is true only for the final row, for example position 2 of 3 items, and is bound
        // as isTaskCompleted.
        holder.bindTask(
            activityType,
            taskProgress,
            currentTaskList,
            position == differ.currentList.size - 1,
            autoPromotionViewModel
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(rewardTaskList: List<RewardTask>?) {
        // A null list empties the adapter, and the differ reports every current row as removed.
        rewardTaskList?.let { newList ->
            val freshList: List<RewardTask> = newList.map { it.copy() }
            differ.submitList(freshList)
        } ?: differ.submitList(null)  // 正确处理 null 情况
    }

    class TaskViewHolder(private val binding: PromotionSubTaskItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): TaskViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = PromotionSubTaskItemBinding.inflate(inflater, parent, false)
                return TaskViewHolder(binding)
            }
        }

        fun bindTask(
            activityType: Int,
            taskProgress: TaskProgress,
            rewardTask: RewardTask,
            isTaskCompleted: Boolean,
            autoPromotionViewModel: AutoPromotionViewModel,
        ) {
            binding.taskProgress = taskProgress
            binding.rewardTask = rewardTask
            binding.isTaskCompleted = isTaskCompleted
            // Flushes the three variables now so the row is drawn with this task rather than a
            // recycled one.
            binding.executePendingBindings()

            // The listener is replaced on every bind, so it always acts on the task and reward
            // currently bound.
            binding.layoutMission.setSafeOnClickListener {
                // Branches are tried in order: REVIEWING wins even when reward flags are set, a
                // pass also needs a manual pass and a non-empty reply, and a state matching no
                // branch leaves the tap without effect.
                when {
                    taskProgress.getTaskStatus() == TaskStatus.REVIEWING -> {
                        autoPromotionViewModel.fetchReviewProgress(activityType, taskProgress, rewardTask)
                    }

                    rewardTask.isPass() == true &&
                            taskProgress.isManualPass() == true &&
                            taskProgress.reply.isNullOrEmpty().not() -> {
                        autoPromotionViewModel.postRewardResult(true, taskProgress, rewardTask)
                    }

                    taskProgress.getTaskStatus() == TaskStatus.NOT_PASS ||
                            rewardTask.isPass() == false -> {
                        autoPromotionViewModel.postRewardResult(false, taskProgress, rewardTask)
                    }
                }
            }
        }
    }
}
