/*
 * Shows promotion tasks in a RecyclerView whose rows come from an AsyncListDiffer, and
 * getItemCount and onBindViewHolder both read that differ's currentList. Callers push data through
 * submitList. Each bind wires two kinds of input. A touch listener on the reward area opens task
 * details. Click listeners on the two status views apply for, claim or inspect the task, depending
 * on its status code. Every action goes to the PromotionViewModel given to the adapter.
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
import app.ui.binding.PromotionTaskBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.viewmodel.promotion.PromotionViewModel

/**
 * 任務列表適配器
 * @param viewModel 任務列表相關ViewModel
 */
class TaskAdapter(private val viewModel: PromotionViewModel) :
    RecyclerView.Adapter<TaskAdapter.ActivityViewHolder>() {

    /**
     * Two rows count as the same task only when the whole Activity objects are equal, and for such
     * pairs a redraw is decided by startDate, endDate and status alone.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ActivityListResponse.Activity>() {
        override fun areItemsTheSame(
            oldItem: ActivityListResponse.Activity,
            newItem: ActivityListResponse.Activity,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ActivityListResponse.Activity,
            newItem: ActivityListResponse.Activity,
        ): Boolean {
            return oldItem.startDate == newItem.startDate
                && oldItem.endDate == newItem.endDate
                && oldItem.status == newItem.status
        }
    }

    /**
     * Diffs each submitted list against currentList off the main thread and then sends the
     * resulting change notifications to this adapter.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * 任務列表視圖
     * @param binding
     */
    class ActivityViewHolder(private val binding: PromotionTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object Factory {

            /**
             * 構造 任務列表視圖
             * @param parentView 任務列表容器
             * @return ActivityViewHolder
             */
            fun create(parentView: ViewGroup): ActivityViewHolder {

                val inflater = LayoutInflater.from(parentView.context)
                val binding = PromotionTaskBinding.inflate(inflater, parentView, false)
                return ActivityViewHolder(binding)
            }
        }

        /**
         * 綁定數據
         * @param viewModel 任務列表相關ViewModel
         * @param item 任務列表數據
         */
        fun bind(viewModel: PromotionViewModel, item: ActivityListResponse.Activity) {

            binding.setActivity(item)
            binding.executePendingBindings()

            // Listeners are set again on every bind so they capture this item, since a recycled
            // holder would otherwise act on the task it showed before.
            setupTouchListener(viewModel, item)
            setClickListener(binding.layoutState, viewModel, item)
            setClickListener(binding.state, viewModel, item)
        }

        /**
         * 設置快速點擊檢測
         * @param viewModel 任務列表相關ViewModel
         * @param item 任務列表數據
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun setupTouchListener(
            viewModel: PromotionViewModel,
            item: ActivityListResponse.Activity,
        ) {

            // This timer is local to each setupTouchListener call, so the one-second window
            // restarts whenever the holder is rebound. Starting at 0 lets the first tap through,
            // provided more than a second has passed since boot.
            var lastClickTime = 0L
            // Example: a detail load at 5000 ms sets lastClickTime to 5000, so a release at 5600
            // gives 600 and is ignored, while one at 6100 gives 1100 and loads again.
            val clickLimiter = {
                (SystemClock.elapsedRealtime() - lastClickTime) > 1000
            }

            binding.rewardLayout.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Returning true for every event keeps the layout's own touch handling from
                    // running, which is why the pressed state is set and cleared by hand here.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> binding.rewardLayout.isPressed = true

                        else -> {
                            if (event.action == MotionEvent.ACTION_UP) {
                                // A release over layoutState opens no details here, because that
                                // view has its own status click listener set in bind.
                                val isInStatusLayout = binding.layoutState.isTouchInView(event)
                                if (!isInStatusLayout) {
                                    //偵測快速點擊
                                    if (clickLimiter()) {
                                        lastClickTime = SystemClock.elapsedRealtime()
                                        viewModel.loadTaskDetail(
                                            offerType = item.offerType,
                                            id = item.originalActivityId,
                                        )
                                        // Cleared before the early return, which skips the general
                                        // reset below.
                                        binding.rewardLayout.isPressed = false
                                        return true
                                    }
                                }
                            }

                            // Reached for throttled releases, releases over the status area and
                            // cancelled gestures, so the pressed highlight is dropped once the
                            // gesture ends.
                            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                                binding.rewardLayout.isPressed = false
                            }
                        }
                    }
                    return true
                }
            })
        }

        /**
         * 按鈕點擊事件
         * @param view 目標視圖
         * @param viewModel 任務列表相關ViewModel
         * @param item 任務列表數據
         */
        private fun setClickListener(
            view: View,
            viewModel: PromotionViewModel,
            item: ActivityListResponse.Activity,
        ) {

            view.setSafeOnClickListener {
                // The raw status code is mapped to a TaskStatus. WAIT_FOR_APPLY applies using the
                // eventId of the first statusRewardList entry, and any status other than the two
                // named ones shows the task details.
                when (getTaskStatusByCode(item.status)) {
                    TaskStatus.WAIT_FOR_APPLY -> viewModel.applyTask(item.statusRewardList[0].eventId)
                    TaskStatus.GET_IT_NOW -> {
                        // Only CommitTaskInfo entries whose id is not 0 are committed, under the
                        // task's offerType. For example, entries with ids 3 and 0 give a one-entry
                        // list.
                        val commitInfoList = item.statusRewardList.map { reward ->
                            CommitTaskInfo(
                                reward.eventId,
                                reward.id,
                            )
                        }.filter { info -> info.id != 0 }
                        viewModel.commitTask(item.offerType, commitInfoList)
                    }

                    else -> viewModel.loadTaskDetail(
                        offerType = item.offerType,
                        id = item.originalActivityId,
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        return ActivityViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(viewModel, differ.currentList[position])
    }

    /**
     * 更新列表數據
     * @param newList 任務列表數據
     */
    fun submitList(newList: List<ActivityListResponse.Activity>) {

        // Every item is passed through copy() before the list goes to the differ, which diffs it
        // against currentList and then swaps it in.
        val deepCopyList = newList.map { it.copy() }
        differ.submitList(deepCopyList)
    }
}
