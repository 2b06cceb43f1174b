/*
 * Lists sign-now rewards with one data-bound row per reward. Tapping a row's day text asks the
 * shared SignPromotionViewModel to apply the sign for that reward's event and day in SignNow mode.
 * The reward list is fixed when the adapter is built.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemPromotionSignBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.SignDaily
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel

class SignNowRewardAdapter(private val rewards: List<SignDetailResponse.Reward>,
                         private val viewModel: SignPromotionViewModel) :
    RecyclerView.Adapter<SignNowRewardAdapter.RewardViewHolder>() {

    class RewardViewHolder(private val binding: ItemPromotionSignBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reward: SignDetailResponse.Reward, viewModel: SignPromotionViewModel) {
            binding.reward = reward
            binding.dayText.setSafeOnClickListener {
                // The request carries only the reward's eventId and day.
                val request = reward.let { ApplySignRequest(it.eventId, it.day) }
                viewModel.applySign(request, SignDaily.SignNow)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val view = ItemPromotionSignBinding.inflate(LayoutInflater.from(parent.context),
            parent,false)
        return RewardViewHolder(view)
    }

    override fun getItemCount(): Int = rewards.size

    /**
     * Each position has its own view type, so a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int { return position }

    /**
     * Ids equal positions; this adapter does not turn on stable ids.
     */
    override fun getItemId(position: Int): Long { return position.toLong() }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        // Each bind sets the reward again and replaces the click listener, so the tap always uses
        // the currently bound reward.
        holder.bind(rewards[position], viewModel)
    }
}
