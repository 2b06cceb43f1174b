/*
 * Data-binding adapters for one recommended-member row: a count badge, a status button and a date
 * range. The badge adapter and the status adapter each turn info.status into a TaskStatus through
 * getTaskStatusByCode. The status then decides whether the badge shows, and what text, color,
 * background and clickability the button gets. All three adapters take a non-null info.
 */
package app.promotion.switchmap

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.data.model.promotion.RecommendMemberInfo
import com.game6.`in`.r1.R

/**
 *@desc 推薦會員裝飾方法
 */
object RecommendMemberBindings {

    @BindingAdapter("setRecommendMemberStateCount")
    @JvmStatic
    fun AppCompatTextView.bindRecommendStateCount(info: RecommendMemberInfo) {
        // The badge shows only for WAIT_FOR_APPLY or GET_IT_NOW with a count above 0, and a null
        // count counts as 0. For example, GET_IT_NOW with count 2 shows "2", while count 0 or
        // status ENDED hides it. Hiding the badge does not clear its text.
        if ((getTaskStatusByCode(info.status) == TaskStatus.WAIT_FOR_APPLY) && ((info.statusCount?: 0) > 0)) {
            text = info.statusCount.toString()
            visibility = View.VISIBLE
        } else if ((getTaskStatusByCode(info.status) == TaskStatus.GET_IT_NOW) && ((info.statusCount?: 0) > 0)) {
            text = info.statusCount.toString()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Only GET_IT_NOW and WAIT_FOR_APPLY set clickable and focusable and use the enabled selector
     * drawable. The other listed states change text, color and background only, leaving
     * isClickable and isFocusable as they were.
     */
    @BindingAdapter("setRecommendMemberStatus")
    @JvmStatic
    fun AppCompatTextView.bindRecommendStatus(info: RecommendMemberInfo) {
        when (getTaskStatusByCode(info.status)) {
            TaskStatus.EXPLANATION -> {
                text = context.getString(R.string.promotion_inner_task_explanation)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                // The background is built from a color resource, so the disabled look is a flat
                // color rather than the selector.
                background =
                    ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }

            TaskStatus.GET_IT_NOW -> {
                isClickable = true
                isFocusable = true
                text = context.getString(R.string.promotion_inner_task_get_it_now)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_enabled))
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_bg_btn_promotion_task_enabled
                )
            }

            TaskStatus.ALREADY_GET -> {
                text = context.getString(R.string.promotion_inner_task_already_get)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                background =
                    ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }

            TaskStatus.WAIT_FOR_APPLY -> {
                isClickable = true
                isFocusable = true
                text = context.getString(R.string.promotion_inner_task_wait_for_apply)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_enabled))
                background = ContextCompat.getDrawable(
                    context,
                    R.drawable.selector_bg_btn_promotion_task_enabled
                )
            }

            TaskStatus.ENDED -> {
                text = context.getString(R.string.promotion_inner_task_ended)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                background =
                    ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }

            TaskStatus.REVIEWING -> {
                text = context.getString(R.string.promotion_inner_task_reviewing)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                background =
                    ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }
            else -> {}
        }
    }

    @BindingAdapter("setRecommendMemberTime")
    @JvmStatic
    fun AppCompatTextView.bindRecommendTime(info: RecommendMemberInfo) {
        // An empty endDate uses the start-only format. Otherwise both dates fill the range format.
        text = if (info.endDate.isEmpty()) {
            context.getString(
                R.string.promotion_activity_time_start_format,
                info.startDate
            )
        } else {
            context.getString(
                R.string.promotion_activity_time_format,
                info.startDate,
                info.endDate
            )
        }
    }
}
