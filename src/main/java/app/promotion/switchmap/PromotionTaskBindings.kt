/*
 * Binding adapters that turn promotion task models into view state: backgrounds, icons, text,
 * colours and visibility. The data binding runtime calls each function when the expression bound
 * to its attribute changes, and no function keeps state between calls. Many of them branch on
 * TaskProgress.getTaskStatus() and RewardTask.isPass(), so the reward colour, gift icon,
 * sub-mission label and its arrow follow parallel decision trees that must be changed together
 * when a status is added. Adapters declared with requireAll = true are used only when every listed
 * attribute is set on the view. Java callers reach these functions as static methods of the
 * PromotionTaskBindings facade, which other files declaring the same JvmName and JvmMultifileClass
 * also feed.
 */
@file:JvmMultifileClass
@file:JvmName("PromotionTaskBindings")

package app.promotion.switchmap

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import app.promotion.keys.MissionSection
import bbin.mobile.data.api.promotion.OfferType
import bbin.mobile.data.api.promotion.RewardTask
import bbin.mobile.data.api.promotion.TaskDetail
import bbin.mobile.data.api.promotion.TaskProgress
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.innerTaskStringName
import bbin.mobile.data.api.promotion.UnreceivedInfo
import com.game6.`in`.r1.R

/**
 * Uses the same count > 0 test as the tick image and the button text colour below, so all three
 * switch between the receive-all and receive-none look together; a count of zero or less picks the
 * receive-none drawable.
 */
@BindingAdapter("setImageReceiveAll")
fun AppCompatImageView.setReceiveAllBackground(unreceivedInfo: UnreceivedInfo) {
    background = if (unreceivedInfo.count > 0) {
        ContextCompat.getDrawable(context, R.drawable.receive_all)
    } else {
        ContextCompat.getDrawable(context, R.drawable.receive_none)
    }
}

/**
 * Same threshold as the background adapter above: a count of 3 shows receive_all_tick and a count
 * of 0 shows receive_none_tick.
 */
@BindingAdapter("setImageReceiveAllTick")
fun AppCompatImageView.setReceiveAllTickImage(unreceivedInfo: UnreceivedInfo) {
    setImageResource(if (unreceivedInfo.count > 0) {
        R.drawable.receive_all_tick
    } else {
        R.drawable.receive_none_tick
    })
}

/**
 * Keeps the label colour in step with the background and tick image, again using count > 0.
 */
@BindingAdapter("setTextReceiveAll")
fun AppCompatTextView.setReceiveAllTextColor(unreceivedInfo: UnreceivedInfo) {
    setTextColor(if (unreceivedInfo.count > 0) {
        ContextCompat.getColor(context, R.color.promotion_receive_all_button_text)
    } else {
        ContextCompat.getColor(context, R.color.promotion_receive_none_button_text)
    })
}

/**
 * Accepts null so the label can render before data arrives: a null info gives count 0 and the
 * amount string "0", so the format string still gets both of its arguments.
 */
@BindingAdapter("setTextReceiveAllDetail")
fun AppCompatTextView.setReceiveAllDetailText(unreceivedInfo: UnreceivedInfo?) {
    val count = unreceivedInfo?.count ?: 0
    text = context.getString(R.string.promotion_inner_task_receive_all_format,
        count,
        unreceivedInfo?.getAmountCurrencyString() ?: "0")
}

/**
 * Counts only the items whose status is GET_IT_NOW; for statuses [GET_IT_NOW, ALREADY_GET,
 * GET_IT_NOW] the label is formatted with 2.
 */
@BindingAdapter("setGetRewardRadioButtonGetItNow")
fun RadioButton.setGetItNowRadioCount(taskProgressList: MutableList<TaskProgress>) {
    val getItNowText = taskProgressList.filter { it.getTaskStatus() == TaskStatus.GET_IT_NOW }.size
    text = context.getString(R.string.promotion_inner_task_radio_button_get_it_now_format,
        getItNowText)
}

@BindingAdapter("setGetRewardRadioButtonAlreadyGet")
fun RadioButton.setAlreadyGetRadioCount(taskProgressList: MutableList<TaskProgress>) {
    val alreadyGetText = taskProgressList.filter { it.getTaskStatus() == TaskStatus.ALREADY_GET }.size
    text = context.getString(R.string.promotion_inner_task_radio_button_already_get_format,
        alreadyGetText)
}

/**
 * The "all" tab counts only GET_IT_NOW, ALREADY_GET and GETTING, so items in other states such as
 * REVIEWING or NOT_PASS are left out; for [GET_IT_NOW, REVIEWING, GETTING] the count is 2.
 */
@BindingAdapter("setGetRewardRadioButtonAll")
fun RadioButton.setAllRadioCount(taskProgressList: MutableList<TaskProgress>) {
    val allText = taskProgressList.filter {
        it.getTaskStatus() == TaskStatus.GET_IT_NOW ||
                it.getTaskStatus() == TaskStatus.ALREADY_GET ||
                it.getTaskStatus() == TaskStatus.GETTING
    }.size
    text = context.getString(R.string.promotion_inner_task_radio_button_all_format, allText)
}

/**
 * The three mission-progress tab labels count one status each (WAIT_FOR_APPLY here, GET_IT_NOW and
 * REVIEWING below), so they need not add up to the list size.
 */
@BindingAdapter("setMissionProgressRadioButtonApply")
fun RadioButton.setApplyRadioCount(rewardTaskList: MutableList<TaskProgress>) {
    val applyRadioButtonText = rewardTaskList.filter { it.getTaskStatus() == TaskStatus.WAIT_FOR_APPLY }.size
    text = context.getString(R.string.promotion_inner_task_radio_button_apply_format,
        applyRadioButtonText)
}

/**
 * Uses the same status test and format string as setGetItNowRadioCount, but is bound through a
 * different attribute.
 */
@BindingAdapter("setMissionProgressRadioButtonGetItNow")
fun RadioButton.setMissionGetItNowRadioCount(rewardTaskList: MutableList<TaskProgress>) {
    val getItNowRadioButtonText = rewardTaskList.filter { it.getTaskStatus() == TaskStatus.GET_IT_NOW }.size
    text = context.getString(R.string.promotion_inner_task_radio_button_get_it_now_format,
        getItNowRadioButtonText)
}

@BindingAdapter("setMissionProgressRadioButtonReview")
fun RadioButton.setReviewRadioCount(rewardTaskList: MutableList<TaskProgress>) {
    val reviewingRadioButtonText = rewardTaskList.filter { it.getTaskStatus() == TaskStatus.REVIEWING }.size
    text = context.getString(R.string.promotion_inner_task_radio_button_review_format,
        reviewingRadioButtonText)
}

/**
 * The bet-times line is shown only when auditType is 1 and complex is non-zero; otherwise the view
 * is hidden and its old text is left in place.
 */
@BindingAdapter("setRewardTaskComplexTimes")
fun AppCompatTextView.setRewardTaskComplexTimes(taskProgress: TaskProgress) {
    if (taskProgress.auditType == 1 && taskProgress.complex != 0) {
        text = context.getString(R.string.promotion_sub_inner_task_bet_times, taskProgress.complex.toString())
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * The label text always comes from innerTaskStringName, and the status then picks the enabled or
 * disabled colours. A status in neither list reaches the empty else branch, which keeps whatever
 * text colour and background the view already had.
 */
@BindingAdapter("setInnerTaskButtonState")
fun AppCompatTextView.setInnerTaskButtonState(taskStatus: TaskStatus) {
    val onDisplayContext = context

    text = taskStatus.innerTaskStringName(context)
    when (taskStatus) {
        TaskStatus.WAIT_FOR_APPLY,
        TaskStatus.GET_IT_NOW -> {
            setTextColor(ContextCompat.getColor(onDisplayContext, R.color.promotion_inner_task_text_enabled))
            background = ContextCompat.getDrawable(onDisplayContext, R.drawable.selector_bg_btn_promotion_inner_task_enabled)
        }
        TaskStatus.NOT_PASS,
        TaskStatus.EXCEEDING_THE_LIMIT,
        TaskStatus.EVENT_SELF_GET_HAS_ENDED,
        TaskStatus.GETTING,
        TaskStatus.ALREADY_GET,
        TaskStatus.EXPLANATION,
        TaskStatus.REVIEWING,
        TaskStatus.ENDED,
        TaskStatus.WRITTEN_OFF -> {
            setTextColor(ContextCompat.getColor(onDisplayContext, R.color.promotion_inner_task_text_disabled))
            // The disabled background is loaded from a colour resource through getDrawable, which
            // yields a flat colour fill rather than a selector.
            background = ContextCompat.getDrawable(onDisplayContext, R.color.promotion_inner_task_button_disabled)
        }
        else -> {
        }
    }
}

@BindingAdapter("setInnerTaskExpanded")
fun ConstraintLayout.setInnerTaskBackground(expanded: Boolean) {
    background = if (expanded) {
        ContextCompat.getDrawable(context, R.drawable.bg_promotion_inner_task_expanded)
    } else {
        ContextCompat.getDrawable(context, R.drawable.bg_promotion_inner_task_collapsed)
    }
}

/**
 * Hides the bet-amount line when complexAmount is null or empty; otherwise the amount is inserted
 * into the format string.
 */
@BindingAdapter("setRewardTaskComplexAmount")
fun AppCompatTextView.setRewardComplexAmountText(rewardTask: RewardTask) {
    if (rewardTask.complexAmount.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        text = context.getString(R.string.promotion_sub_inner_task_bet_amount, rewardTask.complexAmount)
        visibility = View.VISIBLE
    }
}

@BindingAdapter("setNoRewardImageVisibility")
fun ConstraintLayout.setNoRewardImageVisibility(rewardTaskList: MutableList<TaskProgress>?) {
    // Works as an empty-state view: it is shown when the list is null or has no items, and hidden
    // as soon as it has at least one.
    visibility = if (!rewardTaskList.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
}

@BindingAdapter("setReward")
fun AppCompatTextView.setRewardText(reward: String?) {
    // Explicitly clears the text on a null or empty reward, so a view bound again with no reward
    // does not keep an earlier amount.
    if (reward.isNullOrEmpty()) text = "" else text = formatCurrency(reward)
}

/**
 * The first group of statuses takes its colour from isPass(): false gives the disabled colour,
 * while true or null falls into the else branch and gives the enabled colour. NOT_PASS is always
 * disabled and any status not listed is always enabled; setGiftBackground follows the same rules.
 */
@BindingAdapter("setRewardTaskStatus", "setRewardRewardTask", requireAll = true)
fun AppCompatTextView.setRewardTextColor(taskStatus: TaskStatus, rewardTask: RewardTask) {
    val color = when (taskStatus) {
        TaskStatus.EVENT_SELF_GET_HAS_ENDED,
        TaskStatus.WRITTEN_OFF,
        TaskStatus.GETTING,
        TaskStatus.ENDED,
        TaskStatus.ALREADY_GET,
        TaskStatus.GET_IT_NOW,
        TaskStatus.WAIT_FOR_APPLY -> {
            when (rewardTask.isPass()) {
                false -> ContextCompat.getColor(context, R.color.promotion_inner_task_reward_disabled)
                else -> ContextCompat.getColor(context, R.color.promotion_inner_task_reward_enabled)
            }
        }
        TaskStatus.NOT_PASS -> {
            ContextCompat.getColor(context, R.color.promotion_inner_task_reward_disabled)
        }
        else -> {
            ContextCompat.getColor(context, R.color.promotion_inner_task_reward_enabled)
        }
    }
    // A failed task hides an empty or zero reward
    val visibility = if (taskStatus == TaskStatus.NOT_PASS) {
        // A subtitle that is not numeric parses to null, which is not 0.0, so it stays visible.
        // For example "0.00" becomes GONE, while "12.5" and "abc" are both VISIBLE.
        if (!rewardTask.subTitle.isNullOrEmpty() && rewardTask.subTitle?.toDoubleOrNull() != 0.0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    } else {
        View.VISIBLE
    }

    // Colour, visibility and text are applied on every call, including when the view ends up GONE,
    // so the subtitle is always current when it becomes visible again.
    setTextColor(color)
    this.visibility = visibility
    text = rewardTask.subTitle
}

@BindingAdapter("setInnerTaskRadioGroupSelectedTab", "setInnerTaskRadioGroupTaskDetail", requireAll = true)
fun RadioGroup.setInnerTaskRadioGroupVisibility(selectedTab: MissionSection?, taskDetail: TaskDetail?) {
    // Shown only when the mission-progress tab is selected and the detail has a non-empty reward
    // list; a null taskDetail or a null tab both hide the group.
    visibility = if (taskDetail?.rewardList.isNullOrEmpty() || selectedTab != MissionSection.MISSION_PROGRESS) {
        View.GONE
    } else {
        View.VISIBLE
    }
}

@BindingAdapter("setReciprocalLayoutVisibility")
fun LinearLayout.setReciprocalLayoutVisibility(taskProgress: TaskProgress) {
    // Needs both GET_IT_NOW and a lastReceive of at least zero, so 0 remaining days still shows
    // the countdown and a negative value hides it.
    visibility = if (taskProgress.getTaskStatus() == TaskStatus.GET_IT_NOW && (taskProgress.dayStill.lastReceive >= 0)) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("setCountDownDay")
fun AppCompatTextView.setCountDownDay(taskProgress: TaskProgress) {
    // The number is written for GET_IT_NOW regardless of its sign; a negative value is kept out of
    // sight by setReciprocalLayoutVisibility hiding the enclosing layout.
    val dayStillText = when (taskProgress.getTaskStatus()) {
        TaskStatus.GET_IT_NOW -> taskProgress.dayStill.lastReceive.toString()
        else -> ""
    }
    text = dayStillText
}

@BindingAdapter("setSubTaskVisibility")
fun RecyclerView.setSubTaskVisibility(taskProgress: TaskProgress) {
    // Follows the same isExpand flag that setSettleCycleDetailText checks, so the sub-task list
    // and the detailed cycle text appear and disappear together.
    visibility = if (taskProgress.isExpand) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("setSettleCycleTaskProgress", "setSettleCycleOfferType", requireAll = true)
fun AppCompatTextView.setSettleCycleText(taskProgress: TaskProgress, offerType: OfferType?) {
    // Only OFFER_UPLOAD hides the summary, so a null offer type still shows it. This summary uses
    // startDate and endDate, while the expanded detail uses startTime and endTime.
    if (offerType == OfferType.OFFER_UPLOAD) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = context.getString(R.string.promotion_inner_task_settle_cycle_format, taskProgress.startDate,
            taskProgress.endDate)
    }
}

@BindingAdapter("setSettleCycleDetailTaskProgress", "setSettleCycleDetailOfferType", requireAll = true)
fun AppCompatTextView.setSettleCycleDetailText(taskProgress: TaskProgress, offerType: OfferType) {
    // Collapsed items hide the detail entirely; expanded items choose a format by status.
    if (taskProgress.isExpand) {
        visibility = View.VISIBLE
        text = when (taskProgress.getTaskStatus()) {
            // WAIT_FOR_APPLY passes endTime as the first argument and then startTime and endTime
            // for the range, so endTime appears twice.
            TaskStatus.WAIT_FOR_APPLY -> context.getString(R.string.promotion_inner_task_settle_cycle_with_apply_date_format, taskProgress.endTime, taskProgress.startTime, taskProgress.endTime)
            TaskStatus.GET_IT_NOW,
            TaskStatus.ALREADY_GET -> {
                // Both branches pass lastReceiveTime, startTime and endTime; the offer type only
                // decides whether the activity-time wording or the settle-cycle wording is used.
                if (offerType == OfferType.OFFER_UPLOAD) {
                    context.getString(R.string.promotion_inner_task_activity_time_with_last_award_date_format, taskProgress.lastReceiveTime, taskProgress.startTime, taskProgress.endTime)
                } else {
                    context.getString(R.string.promotion_inner_task_settle_cycle_with_last_award_date_format, taskProgress.lastReceiveTime, taskProgress.startTime, taskProgress.endTime)
                }
            }
            // NOT_PASS and REVIEWING show only the date range, and every other status falls back
            // to the last-award format.
            TaskStatus.NOT_PASS,
            TaskStatus.REVIEWING -> context.getString(R.string.promotion_inner_task_settle_cycle_format, taskProgress.startTime, taskProgress.endTime)
            else -> context.getString(R.string.promotion_inner_task_settle_cycle_with_last_award_date_format, taskProgress.lastReceiveTime, taskProgress.startTime, taskProgress.endTime)
        }
    } else {
        visibility = View.GONE
    }
}

@BindingAdapter("setIconGiftBackgroundTaskStatus", "setIconGiftBackgroundRewardTask", requireAll = true)
fun AppCompatImageView.setGiftBackground(taskStatus: TaskStatus, rewardTask: RewardTask) {
    background = when (taskStatus) {
        TaskStatus.EVENT_SELF_GET_HAS_ENDED,
        TaskStatus.WRITTEN_OFF,
        TaskStatus.GETTING,
        TaskStatus.ENDED,
        TaskStatus.ALREADY_GET,
        TaskStatus.GET_IT_NOW,
        TaskStatus.WAIT_FOR_APPLY -> {
            // The explicit == false comparison sends a null isPass() to the normal icon, which
            // matches how setRewardTextColor treats null.
            if (rewardTask.isPass() == false) {
                ContextCompat.getDrawable(context, R.drawable.icon_gift_disabled)
            } else {
                ContextCompat.getDrawable(context, R.drawable.icon_gift)
            }
        }
        TaskStatus.NOT_PASS -> {
            ContextCompat.getDrawable(context, R.drawable.icon_gift_disabled)
        }
        else -> {
            ContextCompat.getDrawable(context, R.drawable.icon_gift)
        }
    }
}

@BindingAdapter("setSubMissionStateTaskProgress", "setSubMissionStateRewardTask", requireAll = true)
fun AppCompatTextView.setSubMissionStateText(taskProgress: TaskProgress, rewardTask: RewardTask) {
    // REVIEWING overrides everything else and shows the schedule text in the disabled colour
    // before the reward's pass state is even checked.
    when (taskProgress.getTaskStatus()) {
        TaskStatus.REVIEWING -> {
            visibility = View.VISIBLE
            text = context.getString(R.string.promotion_sub_inner_task_schedule)
            setTextColor(ContextCompat.getColor(context, R.color.promotion_sub_inner_task_state_disabled))
        }
        else -> {
            when (rewardTask.isPass()) {
                true -> {
                    // A null manual-pass result is treated like a pass; only an explicit false
                    // shows the not-pass text.
                    when (taskProgress.isManualPass()) {
                        true, null -> {
                            when (taskProgress.getTaskStatus()) {
                                TaskStatus.WRITTEN_OFF -> {
                                    visibility = View.VISIBLE
                                    text = context.getString(R.string.promotion_sub_inner_task_written_off)
                                    setTextColor(ContextCompat.getColor(context, R.color.promotion_sub_inner_task_state_disabled))
                                }
                                else -> {
                                    visibility = View.VISIBLE
                                    text = context.getString(R.string.promotion_sub_inner_task_pass)
                                    setTextColor(ContextCompat.getColor(context, R.color.promotion_sub_inner_task_state_enabled))
                                }
                            }
                        }
                        false -> {
                            visibility = View.VISIBLE
                            text = context.getString(R.string.promotion_sub_inner_task_not_pass)
                            setTextColor(ContextCompat.getColor(context, R.color.promotion_sub_inner_task_state_disabled))
                        }
                    }
                }
                false, null -> {
                    // With no failure reason the label becomes INVISIBLE rather than GONE, so it
                    // keeps its space in the layout; its text and colour are not updated in that
                    // case.
                    when (rewardTask.reason.isNullOrEmpty()) {
                        true -> {
                            visibility = View.INVISIBLE
                        }
                        false -> {
                            visibility = View.VISIBLE
                            text = context.getString(R.string.promotion_sub_inner_task_not_pass)
                            setTextColor(ContextCompat.getColor(context, R.color.promotion_sub_inner_task_state_disabled))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Mirrors the decision tree in setSubMissionStateText but only sets visibility and colour, never
 * the text. Where the two differ, the arrow is hidden for WRITTEN_OFF and for passed tasks without
 * a reply.
 */
@BindingAdapter("setSubMissionStateArrowTaskProgress", "setSubMissionStateArrowRewardTask", requireAll = true)
fun AppCompatTextView.setSubMissionStateArrowColor(taskProgress: TaskProgress, rewardTask: RewardTask) {
    val onDisplayContext = context

    when (taskProgress.getTaskStatus()) {
        TaskStatus.REVIEWING -> {
            visibility = View.VISIBLE
            setTextColor(ContextCompat.getColor(onDisplayContext, R.color.promotion_sub_inner_task_state_disabled))
        }
        else -> {
            when (rewardTask.isPass()) {
                true -> {
                    when (taskProgress.isManualPass()) {
                        true, null -> {
                            when (taskProgress.getTaskStatus()) {
                                TaskStatus.WRITTEN_OFF -> {
                                    visibility = View.INVISIBLE
                                }
                                else -> {
                                    // For a passed task the arrow appears only when there is a
                                    // reply to open; an empty or null reply makes it INVISIBLE.
                                    when (taskProgress.reply.isNullOrEmpty()) {
                                        true -> {
                                            visibility = View.INVISIBLE
                                        }
                                        false -> {
                                            visibility = View.VISIBLE
                                            setTextColor(ContextCompat.getColor(onDisplayContext, R.color.promotion_sub_inner_task_state_enabled))
                                        }
                                    }
                                }
                            }
                        }
                        false -> {
                            visibility = View.VISIBLE
                            setTextColor(ContextCompat.getColor(onDisplayContext, R.color.promotion_sub_inner_task_state_disabled))
                        }
                    }
                }
                false, null -> {
                    when (rewardTask.reason.isNullOrEmpty()) {
                        true -> {
                            visibility = View.INVISIBLE
                        }
                        false -> {
                            visibility = View.VISIBLE
                            setTextColor(ContextCompat.getColor(onDisplayContext, R.color.promotion_sub_inner_task_state_disabled))
                        }
                    }
                }
            }
        }
    }
}

@BindingAdapter("setLayoutRewardVisibility")
fun ConstraintLayout.setRewardLayoutVisibility(reward: String?) {
    // Uses the same null-or-empty test as setRewardText, so the layout is hidden exactly when that
    // text would be cleared.
    visibility = if (reward.isNullOrEmpty()) { View.GONE } else { View.VISIBLE }
}

@BindingAdapter("setImageExpanded")
fun AppCompatImageView.setExpandedImage(expended: Boolean) {
    // True shows the fold button and false shows the unfold button, tracking the expanded state
    // that setInnerTaskBackground also reflects.
    if (expended) {
        setImageResource(R.drawable.btn_fold)
    } else {
        setImageResource(R.drawable.btn_unfold)
    }
}
