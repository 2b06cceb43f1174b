/*
 * Data-binding adapters for the result of a reward review. They set the not-passed reason text and
 * decide whether the reason block and the explanation block show. Visibility depends on the
 * RewardTask pass flag, the TaskProgress manual-pass flag and its reply.
 */
package app.promotion.switchmap

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskProgress
import com.game6.`in`.r1.R

/**
 *@desc 領獎狀態裝飾方法
 */
object RewardTaskBindings {

    @BindingAdapter("setTextNotPassReason")
    @JvmStatic
    fun AppCompatTextView.bindNotPassReasonText(info: RewardTask) {
        text = if (info.reason.isNullOrEmpty()) {
            context.getString(
                R.string.promotion_default_reason
            )
        } else {
            // Each reason gets a "・" prefix and a trailing newline. For example, ["A","B"] becomes
            // "・A\n・B\n", with the last newline kept.
            info.reason.fold("") { acc, line ->
                "$acc・$line\n"
            }
        }
    }

    @BindingAdapter(
        "setNotPassReasonLayoutVisibilityTaskProgress",
        "setNotPassReasonLayoutVisibilityRewardTask",
        requireAll = true
    )
    @JvmStatic
    fun ConstraintLayout.bindNotPassReasonLayoutVisibility(
        taskProgress: TaskProgress,
        rewardTask: RewardTask
    ) {
        // The block is shown when reasons exist, or when isPass is true and isManualPass is false.
        // Otherwise it is hidden: a null from either call counts as not matching, so isPass null
        // with no reasons hides it.
        visibility = if (rewardTask.reason.isNullOrEmpty() &&
            (rewardTask.isPass() != true || taskProgress.isManualPass() != false)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    @BindingAdapter(
        "setExplanationLayoutVisibilityTaskProgress",
        "setExplanationLayoutVisibilityRewardTask",
        requireAll = true
    )
    @JvmStatic
    fun ConstraintLayout.bindExplanationLayoutVisibility(
        taskProgress: TaskProgress,
        rewardTask: RewardTask
    ) {
        // The block is shown only when both flags are true and the reply is non-empty. A null from
        // either flag hides it.
        visibility = if (
            (rewardTask.isPass() == true) &&
            (taskProgress.isManualPass() == true) &&
            !taskProgress.reply.isNullOrEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

}
