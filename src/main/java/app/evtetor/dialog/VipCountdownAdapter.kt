/*
 * Binds a list of VIP level entries to RecyclerView rows, one row per entry. Each row shows the
 * current and next level names, a category, and a seek bar whose progress is the average
 * completion of the upgrade targets the entry defines. A shared touch listener swallows every
 * touch, so the bar only ever shows the computed value and the user cannot drag it.
 */
package app.evtetor.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LayoutItemVipCountdownBinding
import bbin.mobile.data.api.home.VipCountdownResponse.VipDetails

/**
 * The activity is handed to each holder's bind call; the list is read by position and fixes the
 * item count.
 */
class VipCountdownAdapter(
    val activity: Activity,
    private val vipList: List<VipDetails>
) :
    RecyclerView.Adapter<VipCountdownAdapter.VipViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipViewHolder {
        val binding = LayoutItemVipCountdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VipViewHolder, position: Int) {
        holder.bind(activity, vipList[position])
    }

    override fun getItemCount(): Int {
        return vipList.size
    }

    class VipViewHolder(private val binding: LayoutItemVipCountdownBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(activity: Activity, vip: VipDetails) {
            binding.tvEndLevel.text = vip.nextName
            binding.tvName.text = vip.name
            // The current level name fills both the name field and the start label of the level
            // range.
            binding.tvStartLevel.text = vip.name
            binding.tvCategoryName.text = vip.categoryName
            binding.sbVip.progress = calculateProgress(vip)
            // Set again on every bind, so recycled rows also stay read-only.
            binding.sbVip.setOnTouchListener(ConsumeTouchListener)
        }

        /**
         * Bet, deposit and deposit count each count only when the next-level target parses as a
         * non-zero integer. A target's share is the current value divided by the target, capped at
         * 1.0, and a current value that does not parse counts as 0. Example: a bet of 50 against
         * 100 gives 0.5, a deposit of 300 against 200 gives 1.0, and a deposit-count target of "0"
         * is skipped, so 1.5 / 2 = 0.75 and the bar shows 75.
         */
        private fun calculateProgress(vip: VipDetails): Int {
            var totalProgress = 0.0
            var totalConditions = 0

            // 流水
            val bet = vip.nowBet.toDoubleOrNull() ?: 0.0
            val nextBet = vip.nextBet.toIntOrNull()
            if (nextBet != null && nextBet != 0) {
                totalConditions++
                totalProgress += if (bet < nextBet) {
                    bet / nextBet
                } else {
                    1.0
                }
            }

            // 儲值金
            val deposit = vip.nowDeposit.toDoubleOrNull() ?: 0.0
            val nextDeposit = vip.nextDeposit.toIntOrNull()
            if (nextDeposit != null && nextDeposit != 0) {
                totalConditions++
                totalProgress += if (deposit < nextDeposit) {
                    deposit / nextDeposit
                } else {
                    1.0
                }
            }

            // 存款次數
            val depositCount = vip.nowDepositCount.toDoubleOrNull() ?: 0.0
            val nextDepositCount = vip.nextDepositCount.toIntOrNull()
            if (nextDepositCount != null && nextDepositCount != 0) {
                totalConditions++
                totalProgress += if (depositCount < nextDepositCount) {
                    depositCount / nextDepositCount
                } else {
                    1.0
                }
            }

            // 計算進度百分比
            return if (totalConditions == 0) {
                100 // 當沒有任何條件時，進度設為100%
            } else {
                ((totalProgress / totalConditions.toDouble()).coerceIn(0.0, 1.0) * 100).toInt()
            }
        }

        /**
         * One stateless instance serves every row.
         */
        private object ConsumeTouchListener : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // 返回 true 以消耗觸摸事件，不讓seekbar移動
                return true
            }
        }
    }
}
