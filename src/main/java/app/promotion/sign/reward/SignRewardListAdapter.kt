/*
 * Lists the daily sign-in rewards and lets the user apply for a day that can be signed now or
 * reissued. Each row binds its SignReward. A tap calls the shared ViewModel's applySign with that
 * day's event id, day number and sign type.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.api.promotion.ApplySignRequest
import bbin.mobile.data.api.promotion.SignDaily
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import app.ui.binding.ItemPromotionSignDialyBinding
import app.util.setSafeOnClickListener

class SignRewardListAdapter(
    private val signRewards: List<SignDetailResponse.SignReward>,
    private val viewModel: SignPromotionViewModel,
) :
    RecyclerView.Adapter<SignRewardListAdapter.SignRewardViewHolder>() {

    override fun onBindViewHolder(holder: SignRewardViewHolder, position: Int) {
        holder.bind(signRewards[position], viewModel)
    }

    override fun getItemCount(): Int = signRewards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignRewardViewHolder {
        val binding = ItemPromotionSignDialyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SignRewardViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * With the position as view type each holder stays at one position, so it is never reused for
     * a different day's row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class SignRewardViewHolder(private var binding: ItemPromotionSignDialyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            signReward: SignDetailResponse.SignReward,
            signPromotionViewModel: SignPromotionViewModel,
        ) {
            binding.setSignReward(signReward)
            // Only SignNow and Reissue rows get a click handler, and other sign types bind without
            // one here.
            if (signReward.signType == SignDaily.SignNow || signReward.signType == SignDaily.Reissue) {
                binding.layoutRoot.setSafeOnClickListener {
                    // The request carries only the event id and day, while the sign type is passed
                    // alongside so the ViewModel can tell a normal sign from a reissue.
                    signPromotionViewModel.applySign(
                        ApplySignRequest(signReward.eventId, signReward.day),
                        signReward.signType
                    )
                }
            }
        }
    }
}
