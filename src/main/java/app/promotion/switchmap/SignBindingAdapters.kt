/*
 * Data-binding adapters that style promotion sign-up rows from an activity's integer status.
 * Generated binding code calls each static extension when its bound attribute changes. fromType
 * turns the status into an ItemAction, and that action picks the button's label, text colour and
 * background, or decides whether the pending-count badge is shown. The time adapter ignores status
 * and only chooses between a start-only and a start-to-end format. No state is kept between calls.
 */
package app.promotion.switchmap

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import bbin.mobile.data.api.promotion.SignListResponse

import app.promotion.keys.ItemAction
import app.promotion.keys.fromType

import com.game6.`in`.r1.R

object SignBindingAdapters {

    /**
     * The state is nullable, and null becomes -1 before mapping, so a missing status still goes
     * through fromType rather than failing here.
     */
    @BindingAdapter("setSignButtonState")
    @JvmStatic
    fun AppCompatTextView.bindSignButtonState(state: Int?) {
        val action = fromType(state ?: -1)
        when (action) {
            ItemAction.IdleAction -> {
                text = context.getString(R.string.promotion_inner_task_explanation)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                // A colour resource passed to getDrawable gives a flat colour fill, which every
                // disabled state uses; the enabled states get the selector drawable instead.
                background = ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }

            // 待申請
            is ItemAction.Apply -> {
                text = context.getString(R.string.promotion_sign)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_enabled))
                background = ContextCompat.getDrawable(context, R.drawable.selector_bg_btn_promotion_task_enabled)
            }

            // 已結束
            ItemAction.DefaultAction -> {
                text = context.getString(R.string.promotion_inner_task_ended)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                background = ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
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
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                background = ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }

            // 已領取
            ItemAction.ClearAction -> {
                text = context.getString(R.string.promotion_inner_task_already_get)
                setTextColor(ContextCompat.getColor(context, R.color.promotion_task_text_disabled))
                background = ContextCompat.getDrawable(context, R.color.promotion_task_button_disabled)
            }
        }
    }

    /**
     * The badge shows only when the status maps to Apply or GetItNow and statusCount is positive.
     * For example, Apply with 3 shows "3", while Apply with 0 or any other action sets GONE and
     * leaves the old text in place.
     */
    @BindingAdapter("setSignStateCount")
    @JvmStatic
    fun AppCompatTextView.bindSignStateCount(signState: SignListResponse.Activity) {
        if ((fromType(signState.status) is ItemAction.Apply || fromType(signState.status) is ItemAction.GetItNow) && signState.statusCount > 0) {
            text = "${signState.statusCount}"
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    @BindingAdapter("setSignActivityTime")
    @JvmStatic
    fun AppCompatTextView.bindSignActivityTime(sign: SignListResponse.Activity) {
        val endDate = sign.endDate
        val startDate = sign.startDate
        // An empty endDate selects the start-only format with startDate alone; otherwise both
        // dates fill the range format.
        text = if (endDate.isEmpty()) {
            context.getString(R.string.promotion_activity_time_start_format, startDate)
        } else {
            context.getString(R.string.promotion_activity_time_format, startDate, endDate)
        }
    }
}
