/*
 * Data-binding adapters that turn a reward item's review data into text and visibility for its
 * reason and explanation layouts. Both visibility adapters use requireAll, so they run only when
 * the reward and the item are both bound.
 */
package app.promotion.switchmap

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import bbin.mobile.data.api.promotion.RewardListResponse
import com.game6.`in`.r1.R

object RewardBindingAdapters {
    @JvmStatic
    @BindingAdapter("setYourRewardTextNotPassReason")
    fun bindReasonText(textView: AppCompatTextView, item: RewardListResponse.Item) {
        textView.text = if (item.reason.isNullOrEmpty()) {
            textView.context.getString(R.string.promotion_default_reason)
        } else {
            // Each reason gets a "・" prefix and a trailing newline. For example, ["a","b"] becomes
            // "・a\n・b\n".
            item.reason!!.fold("") { acc, next -> "$acc・$next\n" }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["setYourRewardNotPassReasonLayoutVisibilityReward", "setYourRewardNotPassReasonLayoutVisibilityItem"],
        requireAll = true
    )
    fun bindReasonLayoutVisibility(
        layout: ConstraintLayout,
        reward: RewardListResponse.Reward,
        item: RewardListResponse.Item
    ) {
        // The layout shows when reasons exist. It also shows when the pass flag is exactly true
        // and manual pass is exactly false. A null flag counts as not matching, so it hides the
        // layout.
        layout.visibility =
            if (item.reason.isNullOrEmpty() && (item.isPassFlag() != true || reward.isManualPass() != false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["setYourRewardExplanationLayoutVisibilityReward", "setYourRewardExplanationLayoutVisibilityItem"],
        requireAll = true
    )
    fun bindExplanationLayoutVisibility(
        layout: ConstraintLayout,
        reward: RewardListResponse.Reward,
        item: RewardListResponse.Item
    ) {
        // The explanation shows only when the pass flag and manual pass are both exactly true and
        // the reply is non-empty. Any null hides it.
        layout.visibility = if (item.isPassFlag() == true &&
            reward.isManualPass() == true &&
            !reward.reply.isNullOrEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
