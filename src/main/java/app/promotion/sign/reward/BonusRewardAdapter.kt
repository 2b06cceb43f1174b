/*
 * Lists the bonus rewards of one sign-in setting and binds each entry, together with the setting's
 * sign type, into a list-item layout.
 */
package app.promotion.sign.reward

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.api.promotion.SettingSignType
import bbin.mobile.data.api.promotion.SignDetailResponse
import app.ui.binding.SignKeepListItemBinding

class BonusRewardAdapter(private val setting: SignDetailResponse.Setting) : RecyclerView.Adapter<BonusRewardAdapter.BonusRewardViewHolder>() {

    override fun onBindViewHolder(holder: BonusRewardViewHolder, position: Int) {
        // Every element of rewardList must be a BonusReward, since any other element makes this
        // cast throw on bind.
        holder.bind(setting.signType(), setting.bonus.rewardList[position] as SignDetailResponse.Bonus.BonusReward)
    }

    override fun getItemCount(): Int = setting.bonus.rewardList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusRewardViewHolder {
        val binding = SignKeepListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BonusRewardViewHolder(binding)
    }

    /**
     * Ids equal the position, so they stay tied to an entry only while the list does not change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder from one
     * position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class BonusRewardViewHolder(private var binding: SignKeepListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            settingSignType: SettingSignType,
            bonusReward: SignDetailResponse.Bonus.BonusReward,
        ) {
            binding.setSettingSignType(settingSignType)
            binding.setBonusReward(bonusReward)
        }
    }
}
