/*
 * Data-binding adapters for the promotion task list and the filter radio group above it. Per-row
 * adapters map an activity's status through fromType to an ItemAction, which sets the button's
 * label, colours and background and decides whether the count badge is shown. Here Apply uses the
 * waiting-for-application label, and disabled states use the inner-task colour resources. The
 * radio-button adapters instead count how many activities in the whole response carry a given
 * status code from PromotionViewModel.ActivityStatusFilter and put that count into a label format.
 * No state is kept between calls.
 */
package app.promotion.switchmap

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import bbin.mobile.data.api.promotion.ActivityListResponse
import bbin.mobile.viewmodel.promotion.PromotionViewModel

import app.promotion.keys.ItemAction
import app.promotion.keys.fromType
import app.promotion.keys.MissionCategory

import com.game6.`in`.r1.R

object TaskBindingAdapters {

    /**
     * Same rule as the sign list: an empty endDate uses the start-only format, otherwise the
     * start-to-end format with both dates.
     */
    @BindingAdapter("setActivityTime")
    @JvmStatic
    fun AppCompatTextView.bindActivityTime(task: ActivityListResponse.Activity) {
        val endDate = task.endDate
        val startDate = task.startDate
        text = if (endDate.isEmpty()) {
            context.getString(R.string.promotion_activity_time_start_format, startDate)
        } else {
            context.getString(R.string.promotion_activity_time_format, startDate, endDate)
        }
    }

    /**
     * Both branches give the same result. The badge shows statusCount when the action is Apply or
     * GetItNow and the count is above zero; for example, GetItNow with 2 shows "2". Every other
     * case hides the badge without clearing its text.
     */
    @BindingAdapter("setStateCount")
    @JvmStatic
    fun AppCompatTextView.bindStateCount(taskState: ActivityListResponse.Activity) {
        if (fromType(taskState.status) is ItemAction.Apply && taskState.statusCount > 0) {
            text = "${taskState.statusCount}"
            visibility = View.VISIBLE
        } else if (fromType(taskState.status) is ItemAction.GetItNow && taskState.statusCount > 0) {
            text = "${taskState.statusCount}"
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    @BindingAdapter("setTaskButtonState")
    @JvmStatic
    fun AppCompatTextView.bindTaskButtonState(taskState: ActivityListResponse.Activity) {
        // Unlike the sign adapter, taskState is non-null, so its status goes straight to fromType
        // with no fallback value.
        val action = fromType(taskState.status)
        when (action) {
            ItemAction.IdleAction -> {
                text = context.getString(R.string.promotion_inner_task_explanation)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_inner_task_text_disabled))
                // A colour resource passed to getDrawable gives a flat colour fill, used for every
                // disabled state; the enabled states get the selector drawable.
                background = ContextCompat.getDrawable(context, R.color.promotion_inner_task_button_disabled)
            }

            // 待申請
            is ItemAction.Apply -> {
                text = context.getString(R.string.promotion_inner_task_wait_for_apply)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_enabled))
                background = ContextCompat.getDrawable(context, R.drawable.selector_bg_btn_promotion_task_enabled)
            }

            // 已結束
            ItemAction.DefaultAction -> {
                text = context.getString(R.string.promotion_inner_task_ended)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_inner_task_text_disabled))
                background = ContextCompat.getDrawable(context, R.color.promotion_inner_task_button_disabled)
            }

            // 馬上領取
            is ItemAction.GetItNow -> {
                text = context.getString(R.string.promotion_inner_task_get_it_now)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_enabled))
                background = ContextCompat.getDrawable(context, R.drawable.selector_bg_btn_promotion_task_enabled)
            }

            // 審核中
            ItemAction.ResetAction -> {
                text = context.getString(R.string.promotion_inner_task_reviewing)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_inner_task_text_disabled))
                background = ContextCompat.getDrawable(context, R.color.promotion_inner_task_button_disabled)
            }

            // 已領取
            ItemAction.ClearAction -> {
                text = context.getString(R.string.promotion_inner_task_already_get)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_inner_task_text_disabled))
                background = ContextCompat.getDrawable(context, R.color.promotion_inner_task_button_disabled)
            }
        }
    }

    /**
     * A null response or null activityList leaves the label as it was. An empty list still sets
     * the label, with a count of 0.
     */
    @BindingAdapter("setTaskRadioButtonGetItNow")
    @JvmStatic
    fun RadioButton.bindRadioButtonGetItNow(response: ActivityListResponse?) {
        response?.let {
            it.activityList?.let {
                // Counts activities whose status equals GetItNow.statusCode. For example, five
                // activities with two matching put 2 in the format.
                val number = it.filter { it.status == PromotionViewModel.ActivityStatusFilter.GetItNow.statusCode }.size
                text = context.getString(
                    R.string.promotion_inner_task_radio_button_get_it_now_format,
                    number
                )
            }
        }
    }

    /**
     * With requireAll set, generated binding code calls this only when the layout supplies both
     * taskList and taskSelectedTab.
     */
    @BindingAdapter(
        value = [
            "taskList",
            "taskSelectedTab"
        ],
        requireAll = true
    )
    @JvmStatic
    fun RadioGroup.bindTaskRadioGroupVisibility(
        response: ActivityListResponse?,
        currentTab: MissionCategory?
    ) {
        // Both conditions must hold. A null response, a null or empty list, or any tab other than
        // MISSION, including null, hides the group; for example, three activities on the MISSION
        // tab show it.
        val isVisible = if (
            !response?.activityList.isNullOrEmpty() && currentTab == MissionCategory.MISSION
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }

        visibility = isVisible
    }

    @BindingAdapter("setTaskRadioButtonApply")
    @JvmStatic
    fun RadioButton.bindRadioButtonApply(response: ActivityListResponse?) {
        response?.let {
            it.activityList?.let {
                // Same counting as the get-it-now button, matched against Apply.statusCode. A null
                // response or null list keeps the old label.
                val number = it.filter { it.status == PromotionViewModel.ActivityStatusFilter.Apply.statusCode }.size
                text = context.getString(
                    R.string.promotion_inner_task_radio_button_apply_format,
                    number
                )
            }
        }
    }

    @BindingAdapter("setTaskRadioButtonReview")
    @JvmStatic
    fun RadioButton.bindRadioButtonReview(response: ActivityListResponse?) {
        response?.let {
            it.activityList?.let {
                // Same counting, matched against UnderReview.statusCode. A null response or null list
                // keeps the old label.
                val number = it.filter {
                    // Counting compares the raw status against the filter's statusCode rather than
                    // going through fromType, so these counts do not depend on the per-row
                    // ItemAction mapping.
                    it.status == PromotionViewModel.ActivityStatusFilter.UnderReview.statusCode
                }.size
                text = context.getString(
                    R.string.promotion_inner_task_radio_button_review_format,
                    number
                )
            }
        }
    }
}
