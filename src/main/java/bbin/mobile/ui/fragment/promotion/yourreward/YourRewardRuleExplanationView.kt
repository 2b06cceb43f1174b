/*
 * Shows a dismissible overlay with the rule details for one reward item. At construction the
 * layout is inflated into this FrameLayout, given the reward, the item and the pass flag as the
 * show-rule switch, and bound at once. Tapping the root layout removes the overlay from its
 * parent.
 */
package bbin.mobile.ui.fragment.promotion.yourreward

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ViewPromotionRewardRuleBinding
import bbin.mobile.data.api.promotion.RewardListResponse
import app.util.removeFromParent
import app.util.setSafeOnClickListener

/**
 * Because it takes the reward data at construction, this view can only be built in code; this
 * suppresses the lint warning about that constructor.
 */
@SuppressLint("ViewConstructor")
class YourRewardRuleExplanationView @JvmOverloads constructor(
    private val isPass: Boolean,
    private val reward: RewardListResponse.Reward,
    private val item: RewardListResponse.Item,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewDataBinding =
        ViewPromotionRewardRuleBinding.inflate(LayoutInflater.from(context), this, true).apply {
            this.reward = this@YourRewardRuleExplanationView.reward
            this.item = this@YourRewardRuleExplanationView.item
            setShowRule(this@YourRewardRuleExplanationView.isPass)
            // Runs the binding at once, so the content is filled in before the first layout pass
            // instead of one frame later.
            executePendingBindings()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewDataBinding.rootLayout.setSafeOnClickListener {
            this.removeFromParent()
        }
    }
}
