/*
 * Shows promotion sign-in activities in a RecyclerView and turns taps on each row into view-model
 * requests or a callback. Submitted lists are copied and handed to an AsyncListDiffer, whose
 * currentList backs both binding and the item count. Each bind pushes the activity into the data
 * binding, then wires a touch listener on the reward row and click listeners on clTime and
 * currency, which choose between applying, committing or the callback from the activity's status
 * code.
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
import app.ui.binding.PromotionSignItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.CommitSignRequest
import bbin.mobile.data.api.promotion.EventIdWithMemberId
import bbin.mobile.data.api.promotion.SignListResponse
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.viewmodel.promotion.PromotionViewModel

class SignAdapter(
    private val promotionViewModel: PromotionViewModel,
    private val onItemClick: ((SignListResponse.Activity) -> Unit)?
) : RecyclerView.Adapter<SignAdapter.SignViewHolder>() {

    private val diffCallback = object : DiffUtil.ItemCallback<SignListResponse.Activity>() {
        override fun areItemsTheSame(
            oldItem: SignListResponse.Activity,
            newItem: SignListResponse.Activity
        ): Boolean {
            // Any differing field, not only dates or title, makes two activities count as
            // different items, so areContentsTheSame is reached only for rows that are already
            // fully equal.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SignListResponse.Activity,
            newItem: SignListResponse.Activity
        ): Boolean {
            return oldItem.startDate == newItem.startDate &&
                    oldItem.endDate == newItem.endDate &&
                    oldItem.title == newItem.title
        }
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignViewHolder {
        return SignViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        val currentSign = differ.currentList[position]
        holder.bind(promotionViewModel, currentSign, onItemClick)
    }

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<SignListResponse.Activity>) {
        // Copying each activity means later changes to the fields of the caller's objects do not
        // alter what the differ compares against on the next submit.
        val freshList = list.map { it.copy() }
        differ.submitList(freshList)
    }

    class SignViewHolder(private val binding: PromotionSignItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): SignViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = PromotionSignItemBinding.inflate(inflater, parent, false)
                return SignViewHolder(binding)
            }
        }

        fun bind(promotionViewModel: PromotionViewModel, sign: SignListResponse.Activity, onClick: ((SignListResponse.Activity) -> Unit)?) {
            binding.setActivity(sign)
            // Flushes the binding at once so the row shows this activity before it is laid out,
            // not on a later frame.
            binding.executePendingBindings()
            // The listeners are set again on every bind, so a recycled holder does not keep
            // callbacks tied to the activity it showed before.
            setupTouchListener(sign, onClick)
            setupClickListener(binding.clTime, promotionViewModel, sign, onClick)
            setupClickListener(binding.currency, promotionViewModel, sign, onClick)
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun setupTouchListener(sign: SignListResponse.Activity, onClick: ((SignListResponse.Activity) -> Unit)?) {
            // lastClickTime lives in this closure, so each bind starts a fresh window. Example: a
            // release at 5000 ms sets it to 5000; one at 5800 gives 800 and is ignored; one at
            // 6100 gives 1100 and fires.
            var lastClickTime = 0L
            // Ignore repeated taps within one second
            val shouldHandleClick = { SystemClock.elapsedRealtime() - lastClickTime > 1000 }
            val rewardLayout = binding.clRewardItem
            // Returning true for every event consumes the whole gesture, so the row's own touch
            // handling does not run and its pressed state is set and cleared here.
            rewardLayout.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> rewardLayout.isPressed = true
                    // The callback fires on release; a release inside clTime or inside the
                    // one-second window only clears the pressed state.
                    MotionEvent.ACTION_UP -> {
                        // Taps inside layoutState are left to its own click listener
                        if (!binding.clTime.isTouchInView(event) && shouldHandleClick()) {
                            lastClickTime = SystemClock.elapsedRealtime()
                            onClick?.invoke(sign)
                            rewardLayout.isPressed = false
                            return@setOnTouchListener true
                        }
                        rewardLayout.isPressed = false
                    }
                    // Clears the highlight when a parent, such as the scrolling list, takes over
                    // the gesture.
                    MotionEvent.ACTION_CANCEL -> rewardLayout.isPressed = false
                }
                true
            }
        }

        /**
         * WAIT_FOR_APPLY applies with only the first reward entry, so statusRewardList must not be
         * empty there; GET_IT_NOW commits every reward entry in one request; any other status
         * falls back to the row callback.
         */
        private fun setupClickListener(view: View, viewModel: PromotionViewModel, sign: SignListResponse.Activity, onClick: ((SignListResponse.Activity) -> Unit)?) {
            view.setSafeOnClickListener {
                when (getTaskStatusByCode(sign.status)) {
                    TaskStatus.WAIT_FOR_APPLY -> viewModel.applySign(
                        ApplySignRequest(
                            sign.statusRewardList[0].eventId.toString(),
                            sign.statusRewardList[0].id.toString()
                        )
                    )
                    TaskStatus.GET_IT_NOW -> {
                        val listWithIds = sign.statusRewardList.map {
                            EventIdWithMemberId(it.id.toString(), it.eventId.toString())
                        }
                        viewModel.commitSign(CommitSignRequest(listWithIds))
                    }
                    else -> onClick?.invoke(sign)
                }
            }
        }
    }
}
