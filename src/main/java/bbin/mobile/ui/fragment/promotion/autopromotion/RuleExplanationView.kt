/*
 * Shows a promotion rule explanation as a view built from constructor data rather than XML
 * attributes. The init block inflates the data-bound layout into this FrameLayout and passes it
 * the task progress, the reward task and the pass flag. Once the view is attached to a window, a
 * click on the expanded content calls removeFromParent to dismiss it.
 */
package bbin.mobile.ui.fragment.promotion.autopromotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.ui.binding.AutoPromotionRuleBinding
import app.util.removeFromParent
import app.util.setSafeOnClickListener

import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskProgress

@SuppressLint("ViewConstructor")
class RuleExplanationView(
    private val isPass: Boolean,
    private val taskProgress: TaskProgress,
    private val rewardTask: RewardTask,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: AutoPromotionRuleBinding

    init {
        binding = AutoPromotionRuleBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setTaskProgress(taskProgress)
            setRewardTask(rewardTask)
            setFlag(isPass)
            // Applies the bound values at once instead of on the next frame, so the first layout
            // pass already shows the data.
            executePendingBindings()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.expandedContentLayout.setSafeOnClickListener {
            removeFromParent()
        }
    }

}
