/*
 * Data-binding adapters that turn promotion reward data into view state: backgrounds, icons, text
 * colours, labels and visibility for the reward list, its tabs and each reward's sub-task rows.
 * Every adapter is a static extension function that the binding framework calls when its layout
 * attribute's value changes. The object holds no fields, so the adapters share no state and need
 * no call order. Adapters declared with requireAll run only when both of their attributes are
 * bound in the layout. Status codes are turned into TaskStatus through getTaskStatusByCode, and
 * several adapters repeat the same "nothing to receive" rule so the background, text colour and
 * tick icon stay consistent.
 */
package app.promotion.switchmap

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.data.api.promotion.RewardListResponse
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.getTaskStatusByCode
import bbin.mobile.data.api.promotion.innerTaskStringName
import com.game6.`in`.r1.R

object RewardBindingAdapter {

    /**
     * 我的獎品-全部領取外層tag 底色
     */
    @JvmStatic
    @BindingAdapter("setYourRewardImageReceiveAll")
    fun AppCompatImageView.setYourRewardImageReceiveAll(receiveAll: RewardListResponse.UnreceivedInfo?) {
        // A null info, a count of 0 or an amount equal to the exact string "0" selects
        // receive_none. The amount check compares text, not numbers: count 3 with amount "0.00"
        // fails both tests and gets receive_all.
        val bg = if (receiveAll == null) {
            ContextCompat.getDrawable(context, R.drawable.receive_none)
        } else {
            if (receiveAll.count == 0 || receiveAll.amount == "0") {
                ContextCompat.getDrawable(context, R.drawable.receive_none)
            } else {
                ContextCompat.getDrawable(context, R.drawable.receive_all)
            }
        }

        this.background = bg
    }

    /**
     * 我的獎品-全部領取外層tag 內文字
     */
    @JvmStatic
    @BindingAdapter("setYourRewardTextReceiveAllDetail")
    fun AppCompatTextView.setYourRewardTextReceiveAllDetail(receiveAllDetail: RewardListResponse.UnreceivedInfo?) {
        // When the info is null, the count falls back to 0 and the amount text to "0", so the
        // format string always receives both arguments.
        this.text = context.getString(
            R.string.promotion_inner_task_receive_all_format,
            receiveAllDetail?.count ?: 0,
            receiveAllDetail?.amountCurrencyString ?: "0"
        )
    }

    /**
     * 我的獎品-可領取 radiobutton
     */
    @JvmStatic
    @BindingAdapter("setGetYourRewardRadioButtonGetItNow")
    fun RadioButton.setYourRewarRadioButton(listItem: List<RewardListResponse.Reward>?) {
        // A null list returns without touching the label, so it keeps its previous text. Example:
        // statuses mapping to GET_IT_NOW, ALREADY_GET and REVIEWING give a count of 1.
        listItem?.let {
            val listCount = it.count { reward ->
                getTaskStatusByCode(reward.status) == TaskStatus.GET_IT_NOW
            }
            this.text = context.getString(R.string.promotion_inner_task_radio_button_get_it_now_format, listCount)
        }
    }

    /**
     * 我的獎品-全部 radiobutton
     */
    @JvmStatic
    @BindingAdapter("setGetYourRewardRadioButtonAll")
    fun RadioButton.setYourRewardRadioButtonAll(listItem: List<RewardListResponse.Reward>?) {
        listItem?.let {
            // Only GET_IT_NOW and ALREADY_GET are counted, so this "all" label equals the sum of
            // the other two tabs' counts. For GET_IT_NOW, ALREADY_GET and REVIEWING it shows 2.
            val listCount = it.count { reward ->
                getTaskStatusByCode(reward.status) == TaskStatus.GET_IT_NOW
                        || getTaskStatusByCode(reward.status) == TaskStatus.ALREADY_GET
            }
            this.text = context.getString(R.string.promotion_inner_task_radio_button_all_format, listCount)
        }
    }

    /**
     * 我的獎品-全部領取外層tag 文字顏色
     */
    @JvmStatic
    @BindingAdapter("setYourRewardTextReceiveAll")
    fun AppCompatTextView.setYourRewardTextReceiveAll(receiveAll: RewardListResponse.UnreceivedInfo?) {
        // Uses the same null, zero-count and "0"-amount rule as the background adapter, so the
        // text colour always matches the tag background.
        val color = if (receiveAll == null) {
            ContextCompat.getColor(context, R.color.promotion_receive_none_button_text)
        } else {
            if (receiveAll.count == 0 || receiveAll.amount == "0") {
                ContextCompat.getColor(context, R.color.promotion_receive_none_button_text)
            } else {
                ContextCompat.getColor(context, R.color.promotion_receive_all_button_text)
            }
        }
        this.setTextColor(color)
    }

    /**
     * 我的獎品-全部領取外層tag 圖示勾勾
     */
    @JvmStatic
    @BindingAdapter("setYourRewardImageReceiveAllTick")
    fun AppCompatImageView.setYourRewardImageReceiveAllTick(receiveAllTick: RewardListResponse.UnreceivedInfo?) {
        // Chooses a resource id rather than a Drawable, applying the same receive-none rule as the
        // tag background and text colour.
        val drawable = if (receiveAllTick == null) {
            R.drawable.receive_none_tick
        } else {
            if (receiveAllTick.count == 0 || receiveAllTick.amount == "0") {
                R.drawable.receive_none_tick
            } else {
                R.drawable.receive_all_tick
            }
        }
        this.setImageResource(drawable)
    }

    /**
     * 我的獎品-進度條
     */
    @JvmStatic
    @BindingAdapter("setYourRewardSubMissionComplexTimes")
    fun AppCompatTextView.setYourRewardComplexTimes(item: RewardListResponse.Reward) {
        // The text shows only when auditType is 1 and complex is non-zero, and the number is
        // passed to the format as a string. Example: auditType 1 with complex 5 is visible showing
        // 5; auditType 2 or complex 0 is GONE.
        if (item.auditType == 1 && item.complex != 0) {
            this.visibility = View.VISIBLE
            this.text = context.getString(R.string.promotion_sub_inner_task_bet_times, item.complex.toString())
        } else {
            this.visibility = View.GONE
        }
    }

    /**
     * 我的獎品-外層大項目
     */
    @JvmStatic
    @BindingAdapter("setYourRewardVisibility")
    fun ConstraintLayout.setYourRewardVisibility(moneyString: String?) {
        // A null string counts as 0.0. The layout stays visible only when the parsed value is
        // strictly positive, so any value that parses to 0.0 or below removes it with GONE.
        this.visibility = if ((moneyString?.toDoubleOrZero() ?: 0.0) > 0.0) View.VISIBLE else View.GONE
    }

    /**
     * 任務大項目背景
     */
    @JvmStatic
    @BindingAdapter("setYourRewardExpanded")
    fun ConstraintLayout.setYourRewardExpanded(expanded: Boolean) {
        // The row background swaps between the expanded and collapsed drawables on every rebind,
        // so a recycled row never keeps the previous item's look.
        this.background = if (expanded) {
            ContextCompat.getDrawable(context, R.drawable.bg_promotion_mission_reward_expanded)
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_promotion_mission_reward_collapsed)
        }
    }

    /**
     * 獎金金額字樣
     */
    @JvmStatic
    @BindingAdapter("setYourReward")
    fun AppCompatTextView.setYourReward(awards: String?) {
        // A null amount gives empty text instead of a formatted currency, which clears any value
        // left from a recycled view.
        this.text = awards?.formatCurrency() ?: ""
    }

    /**
     * 展開/收合的箭頭圖示
     */
    @JvmStatic
    @BindingAdapter("setYourRewardImageExpanded")
    fun AppCompatImageView.setYourRewardImageExpanded(expanded: Boolean) {
        // Shows btn_fold while the row is expanded and btn_unfold while it is collapsed.
        if (expanded) {
            this.setImageResource(R.drawable.btn_fold)
        } else {
            this.setImageResource(R.drawable.btn_unfold)
        }
    }

    /**
     * 我的獎品-任務攻略中的按鈕
     */
    @JvmStatic
    @BindingAdapter("setYourRewardMissionButtonState")
    fun AppCompatTextView.setYourRewardMissionButtonState(status: TaskStatus) {
        val defaultTextEnabledColorId = R.color.promotion_mission_reward_text_enabled
        val defaultTextDisabledColorId = R.color.promotion_mission_reward_text_disabled

        // Statuses other than these three leave the colour and background as they were, which on a
        // reused view means the previous binding's look. Only the label below is set for every
        // status.
        when (status) {
            // 可領取
            TaskStatus.GET_IT_NOW -> {
                this.setTextColor(ContextCompat.getColor(this.context, defaultTextEnabledColorId))
                this.background = ContextCompat.getDrawable(context, R.drawable.selector_bg_btn_promotion_task_enabled)
            }
            // 審核中，待入帳
            TaskStatus.REVIEWING -> {
                this.setTextColor(ContextCompat.getColor(this.context, defaultTextDisabledColorId))
                // Passing a colour resource to getDrawable gives a solid colour drawable;
                // ALREADY_GET uses the same disabled look as REVIEWING.
                this.background = ContextCompat.getDrawable(context, R.color.promotion_inner_task_button_disabled)
            }
            // 已領取
            TaskStatus.ALREADY_GET -> {
                this.setTextColor(ContextCompat.getColor(this.context, defaultTextDisabledColorId))
                this.background = ContextCompat.getDrawable(context, R.color.promotion_inner_task_button_disabled)
            }

            else -> {
            }
        }

        // The label comes from the status itself and is set after the when block, whichever branch
        // ran.
        this.setText(status.innerTaskStringName(this.context))
    }

    /**
     * 我的獎品-結算週期明細 倒數幾天內要領取
     */
    @JvmStatic
    @BindingAdapter("setYourRewardCountDownLayoutVisibility")
    fun LinearLayout.setYourRewardCountDownLayoutVisibility(item: RewardListResponse.Reward) {
        // Visible only when lastReceive is at least 0 and the status is GET_IT_NOW. A lastReceive
        // of 0 still shows; -1, or any other status, hides it with GONE.
        this.visibility = when {
            (item.dayStill.lastReceive >= 0 && getTaskStatusByCode(item.status) == TaskStatus.GET_IT_NOW) -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * 我的獎品-結算週期明細
     */
    @JvmStatic
    @BindingAdapter("setYourRewardSettleCycleDetail")
    fun AppCompatTextView.setYourRewardSettleCycleDetail(item: RewardListResponse.Reward?) {
        // A null item returns without touching the view. Otherwise the text is shown only while
        // the reward is expanded.
        item?.let {
            if (it.isExpand) {
                this.visibility = View.VISIBLE
                // With a last receive time the format takes three arguments: that time, the start
                // date and the end date. Without one, a two-argument format with just the dates is
                // used.
                this.text = if (it.lastReceiveTime != null) {
                    context.getString(
                        R.string.promotion_inner_task_settle_cycle_with_last_award_date_format,
                        it.lastReceiveTime,
                        it.startDate,
                        it.endDate
                    )
                } else {
                    context.getString(
                        R.string.promotion_inner_task_settle_cycle_format,
                        it.startDate,
                        it.endDate
                    )
                }
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * 我的獎品-已領取 radiobutton
     */
    @JvmStatic
    @BindingAdapter("setGetYourRewardRadioButtonAlreadyGet")
    fun RadioButton.setGetYourRewardRadioButtonAlreadyGet(listItem: List<RewardListResponse.Reward>?) {
        listItem?.let {
            // Counts only ALREADY_GET rewards; a null list leaves the label unchanged.
            val listCount = it.count { reward ->
                getTaskStatusByCode(reward.status) == TaskStatus.ALREADY_GET
            }
            this.text = context.getString(R.string.promotion_inner_task_radio_button_already_get_format, listCount)
        }
    }

    /**
     * 任務底下的多個子任務
     */
    @JvmStatic
    @BindingAdapter("setSubYourRewardMissionVisibility")
    fun RecyclerView.setSubYourRewardMissionVisibility(item: RewardListResponse.Reward) {
        // Driven by the same isExpand flag as the settle-cycle detail, so sub-tasks and cycle
        // dates appear and disappear together.
        this.visibility = if (item.isExpand) View.VISIBLE else View.GONE
    }

    /**
     * 子任務的獎盒背景
     */
    @JvmStatic
    @BindingAdapter(
        "setSubYourRewardIconGiftBackgroundTaskStatus",
        "setSubYourRewardIconGiftBackgroundRewardTask",
        requireAll = true
    )
    fun AppCompatImageView.setSubYourRewardIconGiftBackground(
        status: TaskStatus,
        rewardTask: RewardListResponse.Item
    ) {
        // NOT_PASS always gets the disabled gift. The seven listed statuses get the disabled gift
        // only when isPassFlag() is exactly false. Any other status gets the enabled gift,
        // whatever the pass flag says.
        val bg: Drawable? = when (status) {
            TaskStatus.NOT_PASS -> ContextCompat.getDrawable(this.context, R.drawable.icon_gift_disabled)
            TaskStatus.WAIT_FOR_APPLY,
            TaskStatus.GET_IT_NOW,
            TaskStatus.ALREADY_GET,
            TaskStatus.WRITTEN_OFF,
            TaskStatus.GETTING,
            TaskStatus.ENDED,
            TaskStatus.EVENT_SELF_GET_HAS_ENDED -> {
                if (rewardTask.isPassFlag() == false) {
                    ContextCompat.getDrawable(this.context, R.drawable.icon_gift_disabled)
                } else {
                    ContextCompat.getDrawable(this.context, R.drawable.icon_gift)
                }
            }
            else -> ContextCompat.getDrawable(this.context, R.drawable.icon_gift)
        }
        this.background = bg
    }

    /**
     * 各子任務的字串
     */
    @JvmStatic
    @BindingAdapter(
        "setYourRewardSubMissionStatus",
        "setYourRewardSubMission",
        requireAll = true
    )
    fun AppCompatTextView.setYourRewardSubMissionText(
        status: TaskStatus,
        rewardTask: RewardListResponse.Item
    ) {
        // Applies the same status and pass-flag rule as the gift background, so a sub-task's text
        // colour matches its icon.
        val defaultTextColor: Int = when (status) {
            TaskStatus.NOT_PASS -> ContextCompat.getColor(this.context, R.color.promotion_inner_task_reward_disabled)
            TaskStatus.WAIT_FOR_APPLY,
            TaskStatus.GET_IT_NOW,
            TaskStatus.ALREADY_GET,
            TaskStatus.WRITTEN_OFF,
            TaskStatus.GETTING,
            TaskStatus.ENDED,
            TaskStatus.EVENT_SELF_GET_HAS_ENDED -> {
                if (rewardTask.isPassFlag() == false) {
                    ContextCompat.getColor(
                        this.context,
                        R.color.promotion_inner_task_reward_disabled
                    )
                } else {
                    ContextCompat.getColor(this.context, R.color.promotion_inner_task_reward_enabled)
                }
            }
            else -> ContextCompat.getColor(this.context, R.color.promotion_inner_task_reward_enabled)
        }
        this.setTextColor(defaultTextColor)

        // The subtitle text is set whichever colour was chosen.
        this.text = rewardTask.subTitle
    }

    /**
     * 我的獎品-有金額下注打碼進度條
     */
    @JvmStatic
    @BindingAdapter("setYourRewardSubMissionComplexAmount")
    fun AppCompatTextView.setYourRewardSubMissionComplexAmount(rewardTask: RewardListResponse.Item) {
        // A null or empty amount hides the line with GONE; otherwise the amount fills the format
        // string.
        if (rewardTask.complexAmount.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            this.text =
                context.getString(R.string.promotion_sub_inner_task_bet_amount, rewardTask.complexAmount)
        }
    }

    /**
     * 任務狀態
     */
    @JvmStatic
    @BindingAdapter(
        "setSubYourRewardMissionState",
        "setSubYourRewardMissionStatus",
        requireAll = true
    )
    fun AppCompatTextView.setSubYourRewardMissionState(
        rewardTask: RewardListResponse.Item,
        missionStatus: RewardListResponse.Reward
    ) {
        // Checks run in this order: parent REVIEWING first, then the item's pass flag, then a
        // not-pass reason. Example: GET_IT_NOW with isPassFlag true and isManualPass false shows
        // "not pass" in the disabled colour. The same flags with isManualPass true and status
        // WRITTEN_OFF show "written off".
        val status = missionStatus.taskStatus
        if (status == TaskStatus.REVIEWING) {
            this.visibility = View.VISIBLE
            this.text = context.getString(R.string.promotion_sub_inner_task_schedule)
            this.setTextColor(ContextCompat.getColor(this.context, R.color.promotion_mission_reward_sub_inner_task_state_disabled))
        } else if (rewardTask.isPassFlag() == true) {
            // Only an explicit false from isManualPass counts as a manual rejection; any other
            // result continues to the written-off or pass text.
            if (missionStatus.isManualPass() == false) {
                this.visibility = View.VISIBLE
                this.text = context.getString(R.string.promotion_sub_inner_task_not_pass)
                this.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.promotion_mission_reward_sub_inner_task_state_disabled
                    )
                )
            } else {
                if (status == TaskStatus.WRITTEN_OFF) {
                    this.visibility = View.VISIBLE
                    this.text = context.getString(R.string.promotion_sub_inner_task_written_off)
                    this.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.promotion_mission_reward_sub_inner_task_state_disabled
                        )
                    )
                } else {
                    this.visibility = View.VISIBLE
                    this.text = context.getString(R.string.promotion_sub_inner_task_pass)
                    this.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.promotion_mission_reward_sub_inner_task_state_enabled
                        )
                    )
                }
            }
        } else {
            // Check not pass reason
            if (!rewardTask.reason.isNullOrEmpty()) {
                this.visibility = View.VISIBLE
                this.text = context.getString(R.string.promotion_sub_inner_task_not_pass)
                this.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.promotion_mission_reward_sub_inner_task_state_disabled
                    )
                )
            } else {
                // INVISIBLE, not GONE, keeps the text's space in the layout, so rows with and
                // without a state keep the same height.
                this.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 任務狀態字
     */
    @JvmStatic
    @BindingAdapter(
        "setSubYourRewardMissionStateArrowRewardTask",
        "setSubYourRewardMissionStateArrowTaskProgress",
        requireAll = true
    )
    fun AppCompatTextView.setSubYourRewardMissionStateArrow(
        rewardTask: RewardListResponse.Item,
        missionStatus: RewardListResponse.Reward
    ) {
        // Follows the same decision order as setSubYourRewardMissionState but sets only visibility
        // and colour, never text. This keeps the arrow in step with the state text beside it.
        val status = missionStatus.taskStatus
        if (status == TaskStatus.REVIEWING) {
            this.visibility = View.VISIBLE
            this.setTextColor(
                ContextCompat.getColor(
                    this.context, R.color.promotion_mission_reward_sub_inner_task_state_disabled
                )
            )
        } else if (rewardTask.isPassFlag() == true) {
            if (missionStatus.isManualPass() == false) {
                this.visibility = View.VISIBLE
                this.setTextColor(
                    ContextCompat.getColor(
                        this.context, R.color.promotion_mission_reward_sub_inner_task_state_disabled
                    )
                )
            } else {
                if (status == TaskStatus.WRITTEN_OFF) {
                    this.visibility = View.INVISIBLE
                } else if (missionStatus.reply.isNullOrEmpty()) {
                    this.visibility = View.INVISIBLE
                } else {
                    this.visibility = View.VISIBLE
                    this.setTextColor(
                        ContextCompat.getColor(
                            this.context, R.color.promotion_mission_reward_sub_inner_task_state_enabled
                        )
                    )
                }
            }
        } else {
            // Check not pass reason
            if (!rewardTask.reason.isNullOrEmpty()) {
                this.visibility = View.VISIBLE
                this.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.promotion_mission_reward_sub_inner_task_state_disabled
                    )
                )
            } else {
                // No reason and no pass flag leaves the arrow INVISIBLE, matching the hidden state
                // text and keeping the row layout fixed.
                this.visibility = View.INVISIBLE
            }

        }
    }
}
