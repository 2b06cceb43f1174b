/*
 * Binds each sign reward in a fixed list to its own inflated data-bound row, one row per element,
 * with the list's order and size used as given.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SignDailyItemBinding
import bbin.mobile.data.api.promotion.SignDetailResponse

class SignRewardAdapter(
    val signRewardList: List<SignDetailResponse.SignReward>,
) : RecyclerView.Adapter<SignRewardAdapter.SignRewardViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignRewardViewHolder {
        val itemBinding = SignDailyItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return SignRewardViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: SignRewardViewHolder, position: Int) {
        holder.bind(signRewardList[position])
    }

    override fun getItemCount(): Int {
        return signRewardList.size
    }

    /**
     * The id is simply the position, so it changes for an item whenever the list order changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position.
     */
    override fun getItemViewType(position: Int) = position

    class SignRewardViewHolder(private val binding: SignDailyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(signReward: SignDetailResponse.SignReward) {
            // Only sets the binding variable; the views update on the binding's next pending pass,
            // not immediately.
            binding.signReward = signReward
        }
    }
}
