/*
 * Turns the sign-in promotion's server response, the view model's hint state and red-envelope
 * items into visibility, selection, text, colour and backgrounds on views, through data binding
 * adapters that generated binding code calls whenever a bound attribute changes. The adapters keep
 * no mutable state, so each result depends only on its arguments and the view's resources. Several
 * build HTML text by passing colour hex strings from getHexStringColor into a string resource and
 * rendering it with HtmlCompat in legacy mode. formatSignAmount shortens the daily reward amounts
 * with K, M or B suffixes, and the red-envelope adapters all sort an item by its
 * SignRedEnvelopeType.
 */
package app.promotion.switchmap

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import app.promotion.keys.SignInSection
import app.util.divide2
import app.util.getHexStringColor
import bbin.mobile.data.api.login.toDoubleOrZero
import bbin.mobile.data.api.promotion.SettingSignType
import bbin.mobile.data.api.promotion.SignDaily
import bbin.mobile.data.api.promotion.SignDetailResponse
import bbin.mobile.data.model.promotion.SignDailyRedEnvelope
import bbin.mobile.data.model.promotion.SignRedEnvelopeType
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import com.game6.`in`.r1.R
import java.text.DecimalFormat

object PromotionBindingAdapters {

    @BindingAdapter("setSignExplanationVisibility")
    @JvmStatic
    fun handleSignExplanationVisibility(view: AppCompatButton, detailResponse: SignDetailResponse?) {
        // The safe-call chain means a null response, a null description and empty content all hide
        // the button.
        val visibility = if (detailResponse?.description?.content.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        view.visibility = visibility
    }

    @BindingAdapter("setSignDailyTabIsSelected")
    @JvmStatic
    fun handleSignDailyTab(view: AppCompatButton, section: SignInSection?) {
        // The three tab adapters compare the same section value, so at most one of the buttons is
        // selected, and a null section selects none.
        view.isSelected = section == SignInSection.SIGN_DAILY
    }

    @BindingAdapter("setSignExplanationTabIsSelected")
    @JvmStatic
    fun handleSignExplanationTab(view: AppCompatButton, section: SignInSection?) {
        view.isSelected = section == SignInSection.EXPLANATION
    }

    @BindingAdapter("setSignGetRewardTabIsSelected")
    @JvmStatic
    fun handleSignGetRewardTab(view: AppCompatButton, section: SignInSection?) {
        view.isSelected = section == SignInSection.GET_REWARD
    }

    @BindingAdapter("setSignDailyBackground")
    @JvmStatic
    fun handleSignDailyBackground(view: View, section: SignInSection?) {
        // Every section other than SIGN_DAILY, null included, falls back to the auto promotion
        // background.
        val bgRes = when (section) {
            SignInSection.SIGN_DAILY -> R.drawable.bg_promotion_sign_promotion
            else -> R.drawable.bg_promotion_auto_promotion
        }
        view.background = ContextCompat.getDrawable(view.context, bgRes)
    }

    @BindingAdapter("setKeepSignGetExtraOfferText")
    @JvmStatic
    fun handleKeepSignGetExtraOfferText(view: AppCompatTextView, detailResponse: SignDetailResponse.Setting?) {
        val context = view.context
        // Shown only when a setting exists and its bonus day count converts to an Int above zero;
        // otherwise the view is hidden so no stale text stays visible.
        if (detailResponse != null && detailResponse.bonus.day.toInt() > 0) {
            // A Keep sign type uses the "keep" label, and any other type uses the cumulative
            // label.
            val keep = detailResponse.let {
               if (it.signType() == SettingSignType.Keep){
                   context.getString(R.string.promotion_sign_keep)
               } else{
                   context.getString(R.string.promotion_sign_cumulative)
               }
            }
            view.apply {
                visibility = View.VISIBLE
                val textColor = view.context.getHexStringColor(R.color.promotion_sign_daily_normal_txt)
                val highlightColor = view.context.getHexStringColor(R.color.promotion_sign_daily_highlight_day_txt)
                // The five format arguments are positional (normal colour, label, highlight
                // colour, day count, normal colour) and must keep the order of the placeholders in
                // the string resource.
                text = HtmlCompat.fromHtml(
                    context.getString( R.string.promotion_keep_sign_get_extra_offer,
                        textColor,
                        keep,
                        highlightColor,
                        detailResponse.bonus.day,
                        textColor,
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else{
            view.visibility = View.GONE
        }

    }

    /**
     * With requireAll set to true, the binding calls this only when both attributes are bound,
     * which is why both parameters are non-null.
     */
    @BindingAdapter("setSignDailyRuleKeepSignType", "setSignDailyRuleKeepSignBonusReward", requireAll = true)
    @JvmStatic
    fun handleKeepSignRule(
        view: AppCompatTextView,
        keepType: SettingSignType,
        bonusReward: SignDetailResponse.Bonus.BonusReward
    ) {

        // Same label choice as the other keep and cumulative texts, but driven by an explicit
        // SettingSignType instead of a setting.
        val keep = when(keepType) {
            SettingSignType.Keep -> view.context.getString(R.string.promotion_sign_keep)
            else -> view.context.getString(R.string.promotion_sign_cumulative)
        }

        view.text = view.context.getString(
            R.string.promotion_keep_sign_reward,
            keep,
            bonusReward.day
        )
    }

    /**
     * Hidden unless both objects are present and signDays converts to a positive Int. For example,
     * a signDays of 3 shows the label with 3 in the highlight colour.
     */
    @BindingAdapter("setSignAlreadyDaysSetting", "setSignAlreadyDaysReceivedInfo", requireAll = true)
    @JvmStatic
    fun handleKeepSignAlreadyDays(
        view: AppCompatTextView,
        setting: SignDetailResponse.Setting?,
        receivedInfo: SignDetailResponse.ReceivedInfo?
    ) {
        val context = view.context
        if (setting!=null && receivedInfo!=null && receivedInfo.signDays.toInt()>0) {
            val keep = setting.let {
                if (it.signType() == SettingSignType.Keep){
                    context.getString(R.string.promotion_sign_keep)
                } else{
                    context.getString(R.string.promotion_sign_cumulative)
                }
            }
            view.apply {
                visibility = View.VISIBLE
                val textColor = view.context.getHexStringColor(R.color.promotion_sign_daily_normal_txt)
                val highlightColor = view.context.getHexStringColor(R.color.promotion_sign_daily_highlight_day_txt)
                val signAlreadyDays = receivedInfo.signDays
                // Argument order matches handleKeepSignGetExtraOfferText, with the received sign
                // days in the highlighted slot.
                text = HtmlCompat.fromHtml(
                    context.getString( R.string.promotion_keep_sign_already,
                        textColor,
                        keep,
                        highlightColor,
                        signAlreadyDays,
                        textColor,
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else{
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("setAddSignHintDays")
    @JvmStatic
    fun handleReceivedInfoMakeUpDays(view: AppCompatTextView, receivedInfo: SignDetailResponse.ReceivedInfo?) {
        val context = view.context
        // Shown only for a non-empty makeup-days value; a null or empty value hides the view.
        if (receivedInfo!=null && receivedInfo.makeupDays!=null && receivedInfo.makeupDays!!.length>0) {
            view.apply {
                visibility = View.VISIBLE
                val textColor = view.context.getHexStringColor(R.color.promotion_sign_daily_normal_txt)
                val highlightColor = view.context.getHexStringColor(R.color.promotion_sign_daily_highlight_day_txt)
                val reissueDays = receivedInfo.makeupDays
                // This resource takes no sign-type label, so only four positional arguments are
                // passed: normal colour, highlight colour, days, normal colour.
                text = HtmlCompat.fromHtml(
                    context.getString( R.string.promotion_you_can_reissue,
                        textColor,
                        highlightColor,
                        reissueDays,
                        textColor,
                    ), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        } else{
            view.visibility = View.GONE
        }
    }

    @BindingAdapter("setSignDateText")
    @JvmStatic
    fun handleSignDateText(view: AppCompatTextView, detailResponse: SignDetailResponse?){
        // When the response or its setting is null, the text is left as it was rather than
        // cleared.
        detailResponse?.setting?.let { setting ->
            view.text = view.context.getString(R.string.promotion_sign_event_date, setting.startDate, setting.endDate)
        }

    }

    @BindingAdapter("setSignEveryDayHintInterruptStatus", "setSignEveryDayHintReceivedInfo", requireAll = true)
    @JvmStatic
    fun handleSignEveryDayHintText(view: AppCompatTextView, interruptState: SignPromotionViewModel.HintState?, receivedInfo: SignDetailResponse.ReceivedInfo?) {
        // Branch order sets the priority: a MakeupHint state shows the reissue prompt even when
        // signDays is zero or below.
        when{
            interruptState is SignPromotionViewModel.HintState.MakeupHint -> {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(R.string.promotion_sign_interrupted_go_reissue)
            }
            // Zero or negative signDays with no makeup hint shows the encouragement to sign in
            // daily; a null receivedInfo falls through to hidden.
            receivedInfo !=null && receivedInfo.signDays.toInt() <= 0 -> {
                view.visibility = View.VISIBLE
                view.text = view.context.getString(R.string.promotion_sign_everyday_to_get_jackpot)
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("setSignDailyItemTxt")
    @JvmStatic
    fun handleSignDailyItemTxt(view: AppCompatTextView, signReward: SignDetailResponse.SignReward?) {
        // A null reward leaves the cell untouched. The text colour always comes from the sign
        // type's own colour resource.
        signReward?.let {
            view.setTextColor(ContextCompat.getColor(view.context,  it.signType.textColorResId))
            // Used as an expression with no else branch, this when must cover every SignDaily
            // value, so adding a value makes compilation fail until it is placed here. Most types
            // show the formatted amount, and only UnPass and UnSign show fixed labels.
            view.text = when(it.signType) {
                SignDaily.Receiving, SignDaily.Received,
                SignDaily.Checking, SignDaily.SignNow,
                SignDaily.WaitSign, SignDaily.Reissue,
                SignDaily.Reissued, SignDaily.Interrupt,
                SignDaily.WriteOff, SignDaily.Getting,
                SignDaily.OutCount, SignDaily.EventStop -> formatSignAmount(it.amount)
                SignDaily.UnPass -> view.context.getString(R.string.promotion_sign_daily_unpass)
                SignDaily.UnSign -> view.context.getString(R.string.promotion_sign_daily_unsign)
            }
        }
    }

    // Shortens the amount with a K/M/B suffix; a trailing "+" marks a value that was not an exact multiple
    @JvmStatic
    fun formatSignAmount(amount: String?): String{
        // A null amount becomes an empty string before conversion. Ranges are checked in ascending
        // order, and each branch after the first prefixes "+".
        val amount = amount.orEmpty().toDoubleOrZero()
        val value = when{
            amount == 0.0 -> "0"
            // Below 1000 the value is rounded to a whole number by DecimalFormat, so 999.6 gives
            // "+1000" while still in this branch.
            amount > 0 && amount < 1000 -> "+" + formatWholeNumber(amount)
            // The amount is divided by the unit through divide2 with scale 0, and the unit's
            // prefix function adds a trailing "+" when the remainder is not zero. For example,
            // 2000 leaves no remainder and ends in "K", while 1500 leaves 500 and ends in "K+".
            amount >= 1000 && amount < 1e6 -> "+" + formatWholeNumber(divide2(amount, 1000.0, 0)) + "K" +
                    { SignPrefixFunction }()(amount, 1000.0)
            amount >= 1e6 && amount < 1e9 -> "+" + formatWholeNumber(divide2(amount, 1e6, 0)) + "M" +
                    { SignPrefixFunction }()(amount, 1e6)
            // There is no suffix above B, so very large amounts keep growing the number in front
            // of "B".
            amount >= 1e9 -> "+" + formatWholeNumber(divide2(amount, 1e9, 0)) + "B" +
                    { SignPrefixFunction }()(amount, 1e9)
            else -> amount.toString()
        }
        return value
    }

    /**
     * The "#" pattern drops the fraction by rounding with DecimalFormat's default half-even mode.
     */
    @JvmStatic
    fun formatWholeNumber(value: Double): String = DecimalFormat("#").format(value)

    // "+" when the value is not a whole multiple of the unit
    private val SignPrefixFunction = fun (value: Double, unit: Double): String {
        // Uses the floating-point remainder, so 2500 with a unit of 1000 gives 500 and returns
        // "+".
        return if (value % unit == 0.0) "" else "+"
    }

    @BindingAdapter("setSignGetRewardCount")
    @JvmStatic
    fun handleSignGetRewardCount(view: AppCompatButton, detailResponse: SignDetailResponse?) {
        val rewardList = detailResponse?.rewardList
        // A missing or empty reward list shows the plain tab label; otherwise the format resource
        // receives the list size as its count.
        view.text = if (detailResponse==null || rewardList==null || rewardList.isEmpty()) {
            view.context.getString(R.string.promotion_tab_get_reward)
        }else {
            view.context.getString(R.string.promotion_tab_get_reward_format, rewardList.size)
        }

    }

    @BindingAdapter("setSignInterruptStatus", "setSignDetailReceivedInfo", requireAll = true)
    @JvmStatic
    fun handleSignInterruptStatus(view: LinearLayout, state: SignPromotionViewModel.HintState?, receivedInfo: SignDetailResponse.ReceivedInfo?) {
        // Four hint states count as interruptions; NoHint, MakeupHint and null do not.
        val isInterruptState = when {
            state is SignPromotionViewModel.HintState.Reset -> true
            state is SignPromotionViewModel.HintState.KeepMissionFail -> true
            state is SignPromotionViewModel.HintState.KeepMissionReset -> true
            state is SignPromotionViewModel.HintState.SignFinish -> true
            else -> false
        }
        // The container also appears when the activity is finished, even without an interrupt
        // state; a null receivedInfo counts as not finished.
        val visibility = if (isInterruptState || receivedInfo?.isActivityFinish() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        view.visibility = visibility
    }

    @BindingAdapter("setSignInterruptText")
    @JvmStatic
    fun handleSignInterruptText(view: AppCompatTextView, state: SignPromotionViewModel.HintState?) {
        // Reset, KeepMissionFail and SignFinish use the highlight colour, and KeepMissionReset
        // uses the normal colour. A null state or any other unlisted state matches no branch and
        // leaves the view unchanged.
        when {
            state is SignPromotionViewModel.HintState.Reset -> {
                view.visibility = View.VISIBLE
                // Smart cast in the matched branch gives access to the state's hintString.
                view.text = state.hintString
                view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_sign_daily_fail_hint_highlight_txt))
            }
            state is SignPromotionViewModel.HintState.KeepMissionReset -> {
                view.visibility = View.VISIBLE
                view.text = state.hintString
                view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_sign_daily_fail_hint_normal_txt))
            }
            state is SignPromotionViewModel.HintState.KeepMissionFail -> {
                view.visibility = View.VISIBLE
                view.text = state.hintString
                view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_sign_daily_fail_hint_highlight_txt))
            }
            state is SignPromotionViewModel.HintState.SignFinish -> {
                view.visibility = View.VISIBLE
                view.text = state.hintString
                view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_sign_daily_fail_hint_highlight_txt))
            }
            state is SignPromotionViewModel.HintState.NoHint || state is SignPromotionViewModel.HintState.MakeupHint -> {
                view.visibility = View.GONE
            }
        }
    }

    @BindingAdapter("setSignInterruptButtonVisibility")
    @JvmStatic
    fun handleSignInterruptButtonVisibility(view: AppCompatButton, state: SignPromotionViewModel.HintState?) {
        // Only the Reset state shows the button; every other state and null hide it.
        val visibility = when {
            state is SignPromotionViewModel.HintState.Reset -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
        view.visibility = visibility
    }

    @BindingAdapter("setRedEnvelopeBackground")
    @JvmStatic
    fun handleRedEnvelopeBackground(view: AppCompatImageView, item: SignDailyRedEnvelope) {
        // Items fall into three groups: GetNow shows the open envelope, an InProgress item that
        // has not failed shows the closed one, and a failed InProgress item or any other type
        // shows the fail background.
        view.setBackgroundResource(
            when{
                item.signRedEnvelopeType is SignRedEnvelopeType.GetNow -> R.drawable.envelope_open_bg
                item.signRedEnvelopeType is SignRedEnvelopeType.InProgress && item.signRedEnvelopeType.isFail.not() -> R.drawable.envelope_close_bg
                else -> R.drawable.envelope_fail_bg
            }
        )
    }

    @BindingAdapter("setRedEnvelopeAmount")
    @JvmStatic
    fun handleRedEnvelopeAmount(view: AppCompatTextView, item: SignDailyRedEnvelope) {
        // Uses the same three-way grouping as the background, but both active groups share the
        // currency colour and only the failing group turns grey.
        view.setTextColor(
            when{
                item.signRedEnvelopeType is SignRedEnvelopeType.GetNow -> ContextCompat.getColor(view.context, R.color.promotion_currency_txt)
                item.signRedEnvelopeType is SignRedEnvelopeType.InProgress && item.signRedEnvelopeType.isFail.not() -> ContextCompat.getColor(view.context, R.color.promotion_currency_txt)
                else -> ContextCompat.getColor(view.context, R.color.promotion_receive_none_button_text)
            }
        )

        // The amount string is shown as given, without passing through formatSignAmount.
        view.text = item.amount
    }

    @BindingAdapter("setRedEnvelopeTitle")
    @JvmStatic
    fun handleRedEnvelopeTitle(view: AppCompatTextView, item: SignDailyRedEnvelope) {
        view.text = item.title
        // Only a failed InProgress item greys the title; GetNow and other types stay white.
        view.setTextColor(
            when{
                item.signRedEnvelopeType is SignRedEnvelopeType.InProgress && item.signRedEnvelopeType.isFail -> ContextCompat.getColor(view.context, R.color.promotion_receive_none_button_text)
                else -> ContextCompat.getColor(view.context, R.color.white)
            }
        )
    }

    @BindingAdapter("setRedEnvelopeCountdownDayVisibility")
    @JvmStatic
    fun handleRedEnvelopeCountdownDayVisibility(view: LinearLayout, item: SignDailyRedEnvelope) {
        // The countdown row appears only for GetNow, which is the only type here that carries
        // dayStill.
        view.visibility = when {
            item.signRedEnvelopeType is SignRedEnvelopeType.GetNow -> View.VISIBLE
            else -> View.GONE
        }
    }

    @BindingAdapter("setRedEnvelopeDayStill")
    @JvmStatic
    fun handleRedEnvelopeDayStill(view: AppCompatTextView, item: SignDailyRedEnvelope) {
        // Non-GetNow items get an empty text, so a dayStill value from an earlier binding does not
        // remain.
        view.text = when(item.signRedEnvelopeType) {
            is SignRedEnvelopeType.GetNow -> item.signRedEnvelopeType.dayStill
            else -> ""
        }
    }

    @BindingAdapter("setRedEnvelopeBtnState")
    @JvmStatic
    fun handleRedEnvelopeBtnState(view: AppCompatTextView, item: SignDailyRedEnvelope) {
        // Unlike the colour adapters, this one checks the type with a when over the type, so the
        // failed InProgress case and any other type reach the same fail text by separate branches.
        when(item.signRedEnvelopeType) {
            is SignRedEnvelopeType.GetNow -> {
                view.text = view.context.getString(R.string.promotion_inner_task_get_it_now)
                view.background = ContextCompat.getDrawable(view.context, R.drawable.selector_bg_btn_promotion_inner_task_enabled)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white))
            }
            is SignRedEnvelopeType.InProgress -> {
                when(item.signRedEnvelopeType.isFail) {
                    true-> {
                        view.text = view.context.getString(R.string.promotion_mission_fail)
                        // The background is reset to null so an enabled drawable set while the
                        // item was GetNow does not remain.
                        view.background = null
                        view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_receive_none_button_text))
                    }
                    else-> {
                        view.text = view.context.getString(R.string.promotion_sign_progress)
                        view.background = null
                        view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_sign_red_envelope_status_txt))
                    }
                }
            }
            else -> {
                // Any type other than GetNow or InProgress is treated as failed, matching the else
                // branches of the background and amount adapters.
                view.text = view.context.getString(R.string.promotion_mission_fail)
                view.background = null
                view.setTextColor(ContextCompat.getColor(view.context, R.color.promotion_receive_none_button_text))
            }
        }
    }

}
