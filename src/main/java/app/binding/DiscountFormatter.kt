/*
 * Builds a deposit discount description from an Abandon rule and shows it as HTML in a TextView.
 * The max and dailyMax values, each compared with the string "0", pick one of four cases, and the
 * limit value picks one of two string resources within each case. Non-zero amounts pass through
 * formatCurrency and toNumber before being substituted.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.common.formatCurrency
import app.common.toNumber
import bbin.mobile.data.api.deposit.Abandon
import com.game6.`in`.r1.R

object DiscountFormatter {

    fun bindDiscountText(discountRule: Abandon, textView: TextView) {
        val context = textView.context
        // Hides the view for a "0%" rule but does not return, so the text below is still built and
        // set.
        if (discountRule.percent == "0%") {
            textView.visibility = View.GONE
        }
        // A max of "0" is kept as is; any other value is formatted, and the !! throws if that
        // value is null.
        val max = if (discountRule.max == "0") discountRule.max else discountRule.max?.formatCurrency()
            ?.toNumber()!!
        val dayMax = if (discountRule.dailyMax == "0") {
            "∞"
        } else {
            discountRule.dailyMax?.formatCurrency()?.toNumber()
        }

        // Example: max "0", dailyMax "500" and limit "0" reach the second case and select
        // deposit_discount_detail5 with the percent and the formatted 500; a non-zero limit there
        // selects detail2 with the formatted limit first.
        val tipText = if (discountRule.max == "0" && discountRule.dailyMax == "0") {
            // 上限與日上限皆為 0
            if (discountRule.limit == "0") {
                context.getString(R.string.deposit_discount_detail4, discountRule.percent)
            } else {
                context.getString(
                    R.string.deposit_discount_detail1,
                    discountRule.limit?.formatCurrency()?.toNumber(),
                    discountRule.percent
                )
            }
        } else if (discountRule.max == "0") {
            // 上限為 0
            if (discountRule.limit == "0") {
                context.getString(R.string.deposit_discount_detail5, discountRule.percent, dayMax)
            } else {
                context.getString(
                    R.string.deposit_discount_detail2,
                    discountRule.limit?.formatCurrency()?.toNumber(),
                    discountRule.percent,
                    dayMax
                )
            }
        } else if (discountRule.dailyMax == "0") {
            // 日上限為 0
            if (discountRule.limit == "0") {
                context.getString(R.string.deposit_discount_detail6, discountRule.percent, max)
            } else {
                context.getString(
                    R.string.deposit_discount_detail7,
                    discountRule.limit?.formatCurrency()?.toNumber(),
                    discountRule.percent,
                    max
                )
            }
        } else {
            // 其餘情境
            if (discountRule.limit == "0") {
                context.getString(R.string.deposit_discount_detail3, discountRule.percent, max, dayMax)
            } else {
                context.getString(
                    R.string.deposit_discount_detail,
                    discountRule.limit?.formatCurrency()?.toNumber(),
                    discountRule.percent,
                    max,
                    dayMax
                )
            }
        }
        // Legacy HTML mode lets the string resources carry markup into the displayed text.
        textView.text = HtmlCompat.fromHtml(tipText, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
