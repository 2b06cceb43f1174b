/*
 * Renders promotion task progress rows for AutoPromotionViewModel, each row holding its own nested
 * sub-task list. AsyncListDiffer diffs submitted lists off the main thread. A caller-set
 * commitCallback runs after a commit only when the view model has flagged a refresh. Bound rows
 * forward taps to the view model: the action area toggles expansion by position, and the detail
 * area applies or claims depending on the detail type and the task's status.
 */
package app.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionInnerTaskBinding
import bbin.mobile.data.api.promotion.CommitRecommendMemberInfo
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel

class TaskProgressAdapter(
    private val viewModel: AutoPromotionViewModel,
) : RecyclerView.Adapter<TaskProgressAdapter.TaskViewHolder>() {

    private val diffCallback = TaskDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * The callback runs once after a diff is committed, and only for a submission made while
     * viewModel.refreshRequested is true.
     */
    var commitCallback: Runnable? = null

    fun submitList(list: List<TaskProgress>) {
        // The flag is cleared when the callback is chosen, so one refresh request fires the
        // callback once. If no callback is set, the flag stays true for a later submission.
        differ.submitList(list.map { it.copy() }, if (viewModel.refreshRequested && commitCallback != null) {
            viewModel.refreshRequested = false
            commitCallback
        } else null)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        return TaskViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        holder.bind(viewModel, differ.currentList[position])
    }

    class TaskViewHolder(private val binding: PromotionInnerTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewModel: AutoPromotionViewModel, binder: TaskProgress) {
            // Setting the variables and executing pending bindings right away stops a recycled row
            // from showing the previous task until the next frame.
            binding.setTaskProgress(binder)
            binding.setOfferType(viewModel.offerType)
            binding.executePendingBindings()

            binding.actionContainer.setOnClickListener {
                // The position is read at tap time rather than captured at bind. A value of -1,
                // RecyclerView's NO_POSITION, means the row was removed or is awaiting layout, so
                // the tap is ignored.
                if (adapterPosition != -1) {
                    viewModel.toggleExpand(adapterPosition)
                }
            }

            binding.detailContainer.setOnClickListener {
                // Branch order matters: the RECOMMEND_MEMBER checks come first, so
                // recommend-member tasks get their own apply and commit calls, and every other
                // detail type falls through to the generic task calls. Statuses other than
                // WAIT_FOR_APPLY and GET_IT_NOW do nothing.
                when {
                    viewModel.detailType == PromotionTaskType.RECOMMEND_MEMBER
                            && binder.getTaskStatus() == TaskStatus.WAIT_FOR_APPLY -> {
                        viewModel.applyRecommendMember(binder.eventId)
                    }

                    binder.getTaskStatus() == TaskStatus.WAIT_FOR_APPLY -> {
                        viewModel.applyTask(binder.eventId)
                    }

                    viewModel.detailType == PromotionTaskType.RECOMMEND_MEMBER
                            && binder.getTaskStatus() == TaskStatus.GET_IT_NOW -> {
                        viewModel.commitRecommendMembers(
                            listOf(
                                CommitRecommendMemberInfo(
                                    binder.eventId, binder.id
                                )
                            )
                        )
                    }

                    binder.getTaskStatus() == TaskStatus.GET_IT_NOW -> {
                        // The offer type comes from the task detail the view model currently
                        // holds. Each claim sends a one-element list carrying this task's event id
                        // and id.
                        viewModel.commitTasks(
                            viewModel.taskDetail.value!!.activityInfo.getOfferType(),
                            listOf(
                                CommitTaskInfo(
                                    binder.eventId, binder.id
                                )
                            )
                        )
                    }

                    else -> {}
                }
            }

            bindSubMissions(viewModel, binder)
        }

        private fun bindSubMissions(
            viewModel: AutoPromotionViewModel,
            binder: TaskProgress,
        ) {
            // A new sub-task adapter and layout manager are created on every bind, so a recycled
            // row never shows the sub-tasks of the task it held before.
            val adapter = SubTaskAdapter(viewModel, binder)
            binding.recyclerviewSubMission.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerviewSubMission.adapter = adapter
            adapter.submitList(binder.itemList)
        }

        companion object {
            fun create(parent: ViewGroup): TaskViewHolder {
                val binding = PromotionInnerTaskBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return TaskViewHolder(binding)
            }
        }
    }

    class TaskDiffCallback : DiffUtil.ItemCallback<TaskProgress>() {
        override fun areItemsTheSame(oldItem: TaskProgress, newItem: TaskProgress): Boolean {
            // Rows are matched by the pair of id and eventId, so two entries sharing an id under
            // different events count as different rows.
            return oldItem.id == newItem.id
                    && oldItem.eventId == newItem.eventId
        }

        override fun areContentsTheSame(oldItem: TaskProgress, newItem: TaskProgress): Boolean {
            // For a matched pair, full equality decides whether the row is rebound, so a change in
            // any compared field triggers a rebind.
            return oldItem == newItem
        }
    }
}
