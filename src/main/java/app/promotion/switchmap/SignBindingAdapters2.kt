/*
 * Data-binding adapters that turn a SignDetailResponse.Reward's TaskStatus, a Setting, an
 * UnreceivedInfo summary, a reward list or an amount string into visibility, text, colors and
 * backgrounds. Most adapters call reward.getStatus() and branch on it. The gift icon and reward
 * color treat GET_IT_NOW, ALREADY_GET, WAIT_FOR_APPLY and REVIEWING as enabled, while the task
 * button treats only GET_IT_NOW and WAIT_FOR_APPLY as active. A null input leads to a disabled,
 * hidden or zero display in every adapter except applyTaskButtonState, which leaves the view
 * untouched. JvmMultifileClass with JvmName places these functions in a Java facade class named
 * PromotionTaskBindings, together with other files that declare the same name.
 */
@file:JvmMultifileClass
@file:JvmName("PromotionTaskBindings")

package app.promotion.switchmap

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import bbin.mobile.data.api.promotion.SettingAuditType
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.api.promotion.TaskStatus
import bbin.mobile.data.api.promotion.innerTaskStringName
import com.game6.`in`.r1.R

/**
 * A null reward makes the when subject null, which only the else branch matches, so it gets the
 * disabled gift icon like every unlisted status.
 */
@BindingAdapter("setSignIconGiftBackground")
fun applyGiftIconBackground(image: AppCompatImageView, reward: SignDetailResponse.Reward?) {
  image.background = when (reward?.getStatus()) {
    TaskStatus.GET_IT_NOW, TaskStatus.ALREADY_GET, TaskStatus.WAIT_FOR_APPLY, TaskStatus.REVIEWING ->
      ContextCompat.getDrawable(image.context, R.drawable.icon_gift)
    else -> ContextCompat.getDrawable(image.context, R.drawable.icon_gift_disabled)
  }
}

@BindingAdapter("setSignSettleCycle")
fun applySettleCycleText(textView: AppCompatTextView, reward: SignDetailResponse.Reward?) {
  // isExpand == true is also false for a null reward, so null hides the view. Inside the branch,
  // reward is smart-cast to non-null.
  if (reward?.isExpand == true) {
    textView.visibility = View.VISIBLE

    // The format strings take different arguments. The last-award form gets lastReceiveTime,
    // startTime and endTime, and the plain form gets startTime and endTime. The apply form gets
    // endTime, startTime and endTime. Any status not listed reuses the last-award form.
    textView.text = when (reward.getStatus()) {
      TaskStatus.GET_IT_NOW, TaskStatus.ALREADY_GET ->
        textView.context.getString(R.string.promotion_inner_task_settle_cycle_with_last_award_date_format,
            reward.lastReceiveTime, reward.startTime, reward.endTime)

      TaskStatus.NOT_PASS, TaskStatus.REVIEWING ->
        textView.context.getString(R.string.promotion_inner_task_settle_cycle_format,
            reward.startTime, reward.endTime)

      TaskStatus.WAIT_FOR_APPLY ->
        textView.context.getString(R.string.promotion_inner_task_settle_cycle_with_apply_date_format,
            reward.endTime, reward.startTime, reward.endTime)

      else ->
        textView.context.getString(R.string.promotion_inner_task_settle_cycle_with_last_award_date_format,
            reward.lastReceiveTime, reward.startTime, reward.endTime)
    }
  } else {
    textView.visibility = View.GONE
  }
}

@BindingAdapter("setSignSubMissionState")
fun applySubMissionState(textView: AppCompatTextView, reward: SignDetailResponse.Reward?) {
  // Binding status in the when lets the branch call innerTaskStringName on it. Only NOT_PASS and
  // REVIEWING show a label, and it uses the disabled reward color.
  when (val status = reward?.getStatus()) {
    TaskStatus.NOT_PASS, TaskStatus.REVIEWING -> {
      textView.visibility = View.VISIBLE
      textView.text = status.innerTaskStringName(textView.context)
      textView.setTextColor(ContextCompat.getColor(textView.context, R.color.promotion_inner_task_reward_disabled))
    }
    else -> textView.visibility = View.GONE
  }
}

/**
 * Shows for the same two statuses as applySubMissionState, so the arrow and the state label appear
 * together.
 */
@BindingAdapter("setSignSubMissionStateArrow")
fun applySubMissionArrowVisibility(textView: AppCompatTextView, reward: SignDetailResponse.Reward?) {
  textView.visibility = when (reward?.getStatus()) {
    TaskStatus.NOT_PASS, TaskStatus.REVIEWING -> View.VISIBLE
    else -> View.GONE
  }
}

@BindingAdapter("setSignTaskButtonState")
fun applyTaskButtonState(textView: AppCompatTextView, reward: SignDetailResponse.Reward?) {
  // A null reward returns before any write, so the view keeps the text, color and background from
  // its previous bind.
  if(reward == null) return
  // The three whens below list every TaskStatus value with no else, so adding a value to
  // TaskStatus stops this code compiling until that value is given text, color and background.
  textView.text = when (reward.getStatus()) {
    TaskStatus.EXPLANATION -> textView.context.getString(R.string.promotion_sign_explanation)
    TaskStatus.GET_IT_NOW -> textView.context.getString(R.string.promotion_sign_pending)
    TaskStatus.ALREADY_GET -> textView.context.getString(R.string.promotion_sign_received)
    TaskStatus.WRITTEN_OFF -> textView.context.getString(R.string.promotion_sign_writeOff)
    TaskStatus.GETTING -> textView.context.getString(R.string.promotion_sign_receiving)
    TaskStatus.REVIEWING -> textView.context.getString(R.string.promotion_sign_reviewing)
    TaskStatus.NOT_PASS -> textView.context.getString(R.string.promotion_sign_notApproved)
    TaskStatus.WAIT_FOR_APPLY -> textView.context.getString(R.string.promotion_sign_pendingApply)
    TaskStatus.EVENT_SELF_GET_HAS_ENDED -> textView.context.getString(R.string.promotion_sign_selfClaimHasEnd)
    TaskStatus.EXCEEDING_THE_LIMIT -> textView.context.getString(R.string.promotion_sign_reachTheUpperLimit)
    TaskStatus.ENDED -> textView.context.getString(R.string.promotion_sign_end)
  }
  textView.setTextColor(when (reward.getStatus()) {
    TaskStatus.GET_IT_NOW, TaskStatus.WAIT_FOR_APPLY ->
      ContextCompat.getColor(textView.context, R.color.white)

    TaskStatus.EXPLANATION, TaskStatus.ALREADY_GET, TaskStatus.WRITTEN_OFF,
    TaskStatus.GETTING, TaskStatus.REVIEWING, TaskStatus.NOT_PASS,
    TaskStatus.EVENT_SELF_GET_HAS_ENDED, TaskStatus.EXCEEDING_THE_LIMIT,
    TaskStatus.ENDED ->
      ContextCompat.getColor(textView.context, R.color.promotion_sub_inner_task_state_disabled)
  })

  // Only GET_IT_NOW and WAIT_FOR_APPLY get the enabled selector. The other statuses set the
  // background to null, which removes any drawable from a previous bind.
  textView.background = when (reward.getStatus()) {
    TaskStatus.GET_IT_NOW, TaskStatus.WAIT_FOR_APPLY ->
      ContextCompat.getDrawable(textView.context, R.drawable.selector_bg_btn_promotion_inner_task_enabled)

    TaskStatus.EXPLANATION, TaskStatus.ALREADY_GET, TaskStatus.WRITTEN_OFF,
    TaskStatus.GETTING, TaskStatus.REVIEWING, TaskStatus.NOT_PASS,
    TaskStatus.EVENT_SELF_GET_HAS_ENDED, TaskStatus.EXCEEDING_THE_LIMIT,
    TaskStatus.ENDED ->
      null
  }
}

@BindingAdapter("setSignRewardTaskReward")
fun AppCompatTextView.setRewardTaskRewardColor(reward: SignDetailResponse.Reward?) {
  setTextColor(when (reward?.getStatus()) {
    TaskStatus.GET_IT_NOW, TaskStatus.ALREADY_GET, TaskStatus.WAIT_FOR_APPLY, TaskStatus.REVIEWING ->
      ContextCompat.getColor(context, R.color.promotion_inner_task_reward_enabled)
    else -> ContextCompat.getColor(context, R.color.promotion_inner_task_reward_disabled)
  })
}

@BindingAdapter("setSignRewardTaskComplexAmount")
fun AppCompatTextView.setComplexAmountText(setting: SignDetailResponse.Setting?) {
  // A null setting gives a null auditType, which fails the is check. Only SettingAuditType.Fixed
  // passes, and the smart cast exposes its complex value for the string.
  val auditType = setting?.auditType()
  if (auditType is SettingAuditType.Fixed) {
    visibility = View.VISIBLE
    text = context.getString(R.string.promotion_sign_complex_bet, auditType.complex)
  } else visibility = View.GONE
}

@BindingAdapter("setSignCountdownLayoutVisibility")
fun LinearLayout.setCountdownLayoutVisibility(reward: SignDetailResponse.Reward?) {
  // The equality with GET_IT_NOW can only pass for a non-null reward, which allows reward.dayStill
  // without a safe call. A lastReceive of 0 still shows the countdown, while -1 hides it.
  visibility =
    if (reward?.getStatus() == TaskStatus.GET_IT_NOW && reward.dayStill.lastReceive >= 0) View.VISIBLE
    else View.GONE
}

@BindingAdapter("setSignGetRewardRadioButton")
fun setGetRewardRadioButtonText(radioButton: RadioButton, list: List<SignDetailResponse.Reward>?) {
  // A null or empty list hides whichever button is bound. Otherwise the button id decides the
  // label: the all button counts the whole list, and the others count rewards with GET_IT_NOW,
  // REVIEWING or WAIT_FOR_APPLY. For 5 rewards with 2 at GET_IT_NOW, the all label gets 5 and the
  // get-now label gets 2.
  if (list.isNullOrEmpty()) radioButton.visibility = View.GONE
  else {
    val context = radioButton.context
    radioButton.visibility = View.VISIBLE
    // A button whose id matches none of the four is made visible with its text unchanged.
    when (radioButton.id) {
      R.id.btn_get_sign_reward_all ->
        radioButton.text = context.getString(R.string.promotion_sign_inner_task_radio_button_all_format, list.size)

      R.id.btn_get_sign_reward_get_now ->
        radioButton.text =
          context.getString(R.string.promotion_sign_inner_task_radio_button_get_now_format,
            list.filter { it.getStatus() == TaskStatus.GET_IT_NOW }.size)

      R.id.btn_get_sign_reward_checking ->
        radioButton.text =
          context.getString(R.string.promotion_sign_inner_task_radio_button_checking_format,
            list.filter { it.getStatus() == TaskStatus.REVIEWING }.size)

      R.id.btn_get_sign_reward_sign ->
        radioButton.text =
          context.getString(R.string.promotion_sign_inner_task_radio_button_sign_format,
            list.filter { it.getStatus() == TaskStatus.WAIT_FOR_APPLY }.size)
    }
  }
}

@BindingAdapter("setSignImageReceiveAllTick")
fun setReceiveAllTick(image: AppCompatImageView, info: SignDetailResponse.UnreceivedInfo?) {
  // The tick image, background and text color of the receive-all control all switch on count > 0,
  // so a null info or a count of 0 gives the none variant in all three.
  image.setImageResource(if (info != null && info.count > 0) R.drawable.receive_all_tick else R.drawable.receive_none_tick)
}

@BindingAdapter("setSignTextReceiveAllDetail")
fun setReceiveAllDetailText(textView: AppCompatTextView, info: SignDetailResponse.UnreceivedInfo?) {
  // A null info still produces text, with count 0 and amount "0".
  textView.text = textView.context.getString(R.string.promotion_inner_task_receive_all_format, info?.count ?: 0,
    info?.amountCurrencyString ?: "0")
}

@BindingAdapter("setSignImageReceiveAll")
fun setReceiveAllBackground(image: AppCompatImageView, info: SignDetailResponse.UnreceivedInfo?) {
  image.background =
    if (info != null && info.count > 0) ContextCompat.getDrawable(image.context, R.drawable.receive_all)
    else ContextCompat.getDrawable(image.context, R.drawable.receive_none)
}

@BindingAdapter("setSignTextReceiveAll")
fun setReceiveAllTextColor(textView: AppCompatTextView, info: SignDetailResponse.UnreceivedInfo?) {
  textView.setTextColor(if (info != null && info.count > 0) ContextCompat.getColor(textView.context, R.color.promotion_receive_all_button_text)
  else ContextCompat.getColor(textView.context, R.color.promotion_receive_none_button_text))
}

@BindingAdapter("setSignTaskAmountVisibility")
fun setTaskAmountVisibility(layout: ConstraintLayout, amount: String?) {
  // Short-circuit keeps null and "" away from toDouble(). "0" or "-5" hide the layout, and an
  // amount with cents such as "1.5" shows it.
  layout.visibility = if (amount.isNullOrEmpty() || amount.toDouble() <= 0) View.GONE else View.VISIBLE
}
