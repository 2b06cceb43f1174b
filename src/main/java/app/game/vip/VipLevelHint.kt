/*
 * Fills a VIP level hint text view and computes a VIP upgrade progress percentage from the same
 * member level info. applyLevelHint picks the first matching state in the order max level, locked,
 * then upgraded. calculateProgressPercent averages up to three current/target ratios, capping each
 * at 1. The two methods share no state.
 */
package app.game.vip

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import bbin.mobile.data.api.member.user.MemberResponse
import com.game6.`in`.r1.R

object VipLevelHint {

    fun applyLevelHint(
        textView: TextView,
        memberLevelInfo: MemberResponse.MemberLevelInfo,
        highlight: Boolean = false
    ): Boolean {
        // When highlight is true, both colors use the same resource, so the upgraded hint shows in
        // one color.
        val highlightColorRes = if (highlight) R.color.vip_hint_h_txt else R.color.vip_hint_highlight_txt
        val textColorRes = if (highlight) R.color.vip_hint_h_txt else R.color.vip_hint_txt

        // Converts the resolved ARGB int to hex and keeps characters 2 to 8 to drop the alpha
        // byte, for example 0xFF336699 gives "ff336699" and then "#336699".
        val colorHexH = "#" + Integer.toHexString(ContextCompat.getColor(textView.context, highlightColorRes)).substring(2, 8)
        val colorHexN = "#" + Integer.toHexString(ContextCompat.getColor(textView.context, textColorRes)).substring(2, 8)

        val context = textView.context

        // Returns true only when a branch wrote the text; on false, the view keeps its previous
        // text.
        return when {
            // case: max level
            memberLevelInfo.isMaxLevel -> {
                textView.text = context.getString(R.string.max_level_hint)
                // The plain-text branches set the view color directly, while the upgraded branch
                // colors its text only through font tags.
                textView.setTextColor(ContextCompat.getColor(context, textColorRes))
                true
            }

            // case: next level locked
            memberLevelInfo.isLockLevel -> {
                textView.text = context.getString(R.string.respected_vip)
                textView.setTextColor(ContextCompat.getColor(context, textColorRes))
                true
            }

            // case: upgraded.
            memberLevelInfo.isOverNext -> {
                val upgradeLevelRewardTime =
                    context.getString(R.string.upgraded_level_hint1)

                val s =
                    context.getString(R.string.upgraded_level_hint2)

                // Escapes angle brackets so the level name is shown as text and not parsed as HTML
                // tags.
                val txtNext = memberLevelInfo.nextName
                    ?.replace("<", "&lt;")
                    ?.replace(">", "&gt;")
                val html = HtmlCompat.fromHtml(
                    "<font color=\'$colorHexN\'>$upgradeLevelRewardTime</font>" +
                            "<font color=\'$colorHexH\'>$txtNext</font>" +
                            "<font color=\'$colorHexN\'>$s</font>",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                textView.text = html
                true
            }

            else -> false
        }
    }

    /**
     * Returns 0 to 100. For example, bet 500 of 1000 gives 0.5, deposit 300 of 200 caps at 1.0,
     * and a missing count target is skipped, so (0.5 + 1.0) / 2 = 0.75 gives 75.
     */
    fun calculateProgressPercent(memberLevelInfo: MemberResponse.MemberLevelInfo): Int {

        var totalProgressPageCount = 0.0
        var totalProgress = 0.0

        fun setProgressValues(nowValue: Double?, nextValue: Int?) {
            // A missing, unparsable or zero target skips that metric, so it never divides by zero.
            // A missing or unparsable current value counts as zero progress.
            if (nextValue == null || nextValue == 0) return
            val progress = nowValue ?: 0.0
            val target = nextValue.toDouble()
            totalProgressPageCount += 1
            // Overshooting a target counts as exactly 1, so one exceeded metric cannot mask
            // another that is behind.
            totalProgress += if (progress < target) (progress / target) else 1.0
        }

        setProgressValues(memberLevelInfo.nowBet?.toDoubleOrNull(), memberLevelInfo.nextBet?.toIntOrNull())

        // Deposit amount.
        setProgressValues(
            memberLevelInfo.nowDeposit?.toDoubleOrNull(),
            memberLevelInfo.nextDeposit?.toIntOrNull()
        )

        // Deposit count
        setProgressValues(
            memberLevelInfo.nowDepositCount?.toDoubleOrNull(),
            memberLevelInfo.nextDepositCount?.toIntOrNull()
        )

        // With no usable target the division is 0/0, which gives NaN. NaN fails both clamps, and
        // NaN.toInt() is 0, so the result is 0.
        return ((if (totalProgress / totalProgressPageCount < 0) 0.0 else totalProgress / totalProgressPageCount).let {
            if (it > 1) 1.0 else it
        } * 100).toInt()
    }
}
