/*
 * Lists the user's rewards, one Reward per row, and each row holds a nested list of that reward's
 * sub-items. Data enters through submitList into an AsyncListDiffer whose currentList drives
 * counting and binding. bind wires an expand toggle and status buttons that call into
 * YourRewardViewModel. commitCallback works with the view model's isRefreshing flag so that an
 * update caused by a refresh can signal when it has been applied.
 */
package app.ui.hilt.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PromotionRewardItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.CommitTaskInfo
import bbin.mobile.data.api.promotion.RewardListResponse
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.viewmodel.promotion.YourRewardViewModel

/**
 * 你的獎勵列表適配器
 * @param viewModel 你的獎勵列表相關viewModel
 */
class RewardListAdapter(private val viewModel: YourRewardViewModel) :
    RecyclerView.Adapter<RewardListAdapter.RewardViewHolder>() {

    /**
     * Rows are matched by id and redrawn whenever any field differs, so a reward whose status
     * changes keeps its place and is rebound.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<RewardListResponse.Reward>() {
        override fun areItemsTheSame(
            oldItem: RewardListResponse.Reward,
            newItem: RewardListResponse.Reward,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RewardListResponse.Reward,
            newItem: RewardListResponse.Reward,
        ): Boolean {
            return oldItem == newItem
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    /**
     * 更新列表數據
     * @param newList 列表數據
     */
    fun submitList(newList: List<RewardListResponse.Reward>) {

        val deepCopyData = newList.map { it.copy() }
        // The callback is attached only when the view model marks a refresh in progress and a
        // callback is set. isRefreshing is reset right away, so later submissions run without the
        // callback. The differ invokes it once the new list has been committed.
        differ.submitList(
            deepCopyData,
            if (viewModel.isRefreshing && commitCallback != null) {
                viewModel.isRefreshing = false
                commitCallback
            } else null
        )
    }

    /**
     * 刷新後列表更新完成時執行的回呼
     */
    var commitCallback: Runnable? = null

    /**
     * 你的獎勵列表視圖
     * @param binding
     */
    class RewardViewHolder(private val binding: PromotionRewardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object Factory {

            /**
             * 構造 你的獎勵列表視圖
             * @param parentView 你的獎勵列表容器
             * @return RewardViewHolder
             */
            fun create(parentView: ViewGroup): RewardViewHolder {

                val inflater = LayoutInflater.from(parentView.context)
                val binding = PromotionRewardItemBinding.inflate(inflater, parentView, false)
                return RewardViewHolder(binding)
            }
        }

        /**
         * 綁定數據
         * @param viewModel 你的獎勵列表相關ViewModel
         * @param item 你的獎勵列表數據
         */
        fun bind(
            viewModel: YourRewardViewModel,
            item: RewardListResponse.Reward,
        ) {

            binding.setReward(item)
            binding.executePendingBindings()

            binding.itemLayout3.setOnClickListener {
                // adapterPosition is read at click time rather than captured at bind, because rows
                // can shift. NO_POSITION means the holder is no longer tied to a row, and the tap
                // is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                viewModel.toggleExpand(adapterPosition)
            }

            setClickListener(binding.layoutState, viewModel, item)
            setClickListener(binding.state, viewModel, item)
            // Runs on every bind, so the nested RecyclerView gets a fresh SubRewardListAdapter and
            // LinearLayoutManager each time and then receives this reward's items.
            setupSubList(viewModel, item)
        }

        /**
         * 設置子列表
         * @param viewModel 你的獎勵列表相關ViewModel
         * @param item 你的獎勵列表數據
         */
        private fun setupSubList(viewModel: YourRewardViewModel, item: RewardListResponse.Reward) {

            val adapter = SubRewardListAdapter(viewModel)
            val layoutManager = LinearLayoutManager(binding.root.context)

            binding.recyclerviewSubMission.adapter = adapter
            binding.recyclerviewSubMission.layoutManager = layoutManager

            adapter.submitReward(item)
        }

        /**
         * 按鈕點擊事件
         * @param view 目標視圖
         * @param viewModel 你的獎勵列表相關ViewModel
         * @param item 你的獎勵列表數據
         */
        private fun setClickListener(
            view: View,
            viewModel: YourRewardViewModel,
            item: RewardListResponse.Reward,
        ) {

            view.setSafeOnClickListener {
                // Only GET_IT_NOW acts on the click: it submits a single CommitTaskInfo built from
                // this reward's eventId and id, under its activity's offerType. Every other status
                // ignores the click.
                when (getTaskStatusByCode(item.status)) {
                    TaskStatus.GET_IT_NOW -> {
                        val commitInfoList = listOf(
                            CommitTaskInfo(
                                item.eventId,
                                item.id,
                            )
                        )
                        viewModel.submitOffer(item.activityInfo.offerType, commitInfoList)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return RewardViewHolder.Factory.create(parent)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(viewModel, differ.currentList[position])
    }
}
