/*
 * Data-binding adapters for the deposit screens. Most of them set a view's visibility from the
 * selected PayType, and some also check a bank id, a high-integrate flag or the payment channel.
 * The rest build display text. setCheckExchangeRateText and setCryptoPayHintText both compute
 * their crypto quantity through formatCryptoAmount, and setPayMessageText flattens its lists
 * through joinMessages. The exchange-rate countdown is a shared input: at 0 the quantity falls
 * back to the default string, the CGPay real fee shows "0", and the confirm button locks outside
 * high-integrate mode. Each adapter writes only the view it is given and keeps nothing between
 * calls.
 */
@file:JvmName("DepositBindingAdapters")

package app.switchmap

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.PayType
import app.common.formatCurrency
import app.common.toCurrencyNumber
import app.common.toApiBoolean
import app.dispensing.dialog.PaymentMethod
import app.util.formatNumber
import app.util.multiply2
import bbin.mobile.data.api.deposit.PayMsgListResponse
import bbin.mobile.data.api.deposit.PaymentChannel
import com.game6.`in`.r1.R
import java.math.BigDecimal
import java.math.RoundingMode

@BindingAdapter(value = ["clCGPayVerifyDepositMethodKey", "clCGPaySelectBankId"], requireAll = true)
fun setCgPayVerifyVisibility(
    clCgPayVerify: LinearLayout,
    clCGPayVerifyDepositMethodKey: PayType,
    clCGPaySelectBankId: String
) {
    // Both conditions must hold: the type is CGPayDeposit and the bank id equals the literal
    // "1122". Any other type or id, including an empty id, hides the layout.
    clCgPayVerify.visibility = if (clCGPayVerifyDepositMethodKey == PayType.CGPayDeposit && clCGPaySelectBankId == "1122") {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@BindingAdapter("visibleWithDepositMethodKey")
fun setLinearVisibleWithDepositMethod(linearLayout: LinearLayout, depositMethodKey: PayType) {
    // Three adapters share the attribute visibleWithDepositMethodKey, and data binding picks one
    // by the view's type. For LinearLayout and RecyclerView, crypto hides the view, while the
    // TextView version (setCryptoVisibility) does the opposite.
    linearLayout.visibility = if (depositMethodKey == PayType.CryptoDeposit) View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["layoutTransferredDepositMethodKey", "layoutTransferredNotHighIntegrate", "layoutTransferredPaymentChannel"], requireAll = true)
fun setTransferredLayoutVisibility(
    linearLayout: LinearLayout,
    layoutTransferredDepositMethodKey: PayType,
    layoutTransferredNotHighIntegrate: Boolean,
    layoutTransferredPaymentChannel: PaymentChannel?
) {

    // The layout is visible in three cases: CGPay outside high-integrate mode, crypto in every
    // case, or a digital deposit whose channel is a digital exchange. A null channel counts as
    // false because of the == true check.
    val shouldShow =
        ((layoutTransferredDepositMethodKey == PayType.CGPayDeposit) && layoutTransferredNotHighIntegrate) ||
                layoutTransferredDepositMethodKey == PayType.CryptoDeposit ||
                ((layoutTransferredDepositMethodKey == PayType.PayDigitalDeposit) && layoutTransferredPaymentChannel?.isDigitalExchange == true)

    linearLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
}

@BindingAdapter("setTimeLeft")
fun setTimeLeftText(textView: AppCompatTextView, timeLeft: Int) {
    // 將秒數轉換為分:秒格式
    val minutes = timeLeft / 60
    // Each part is zero-padded to two digits by hand. For example, 125 seconds gives minutes 2 →
    // "02" and seconds 5 → "05". Minutes are not capped at 59, so 3725 seconds shows 62 minutes.
    val strMinutes = if (minutes < 10) {
        "0${minutes}"
    } else {
        "${minutes}"
    }
    val seconds = timeLeft % 60
    val strSeconds = if (seconds < 10) {
        "0${seconds}"
    } else {
        "${seconds}"
    }
    textView.text = textView.context.getString(R.string.format_check_exchange_rate_left_time, strMinutes, strSeconds)
}

@BindingAdapter(
    value = [
        "depositMethodKey",
        "transferredAmount",
        "transferredExchangeRate",
        "cryptoExchangeBasicRate",
        "checkExchangeRateTimeLeft"
    ],
    requireAll = true
)
/**
 * Shows the crypto quantity for the transferred amount while the rate countdown runs, using the
 * same formatting as the pay hint.
 */
fun setCheckExchangeRateText(
    textView: AppCompatTextView,
    depositMethodKey: PayType,
    transferredAmount: String?,
    transferredExchangeRate: Double?,
    cryptoExchangeBasicRate: Double?,
    checkExchangeRateTimeLeft: Int?,
) {
    // 檢查時間是否到了，到了就重置確認匯率部分
    val amount = if (checkExchangeRateTimeLeft == 0) {
        // Only a time left of exactly 0 resets the text. A null time left is not 0, so the amount
        // is still computed. A null basic rate becomes 1.0, which leaves the product unchanged.
        textView.context.getString(R.string.cgpay_digital_currency_default_quantity)
    } else {
        formatCryptoAmount(
            context = textView.context,
            depositMethodKey = depositMethodKey,
            strMoneyAmount = transferredAmount,
            moneyExchangeRate = transferredExchangeRate,
            cryptoExchangeBasicRate = cryptoExchangeBasicRate ?: 1.0
        )
    }
    textView.text = amount
}

@BindingAdapter(
    value = ["depositMethodKey", "cryptoPayAmount", "cryptoPayExchangeRate", "cryptoExchangeBasicRate", "cryptoPayUnit"],
    requireAll = true
)
/**
 * Computes the same quantity as setCheckExchangeRateText but has no countdown reset. The unit
 * fills both the first and the third format arguments of crypto_pay_hint_text, on either side of
 * the quantity.
 */
fun setCryptoPayHintText(
    textView: AppCompatTextView,
    depositMethodKey: PayType,
    cryptoPayAmount: String?,
    cryptoPayExchangeRate: Double?,
    cryptoExchangeBasicRate: Double?,
    cryptoPayUnit: String,

    ) {
    val cryptoQuantityValue = formatCryptoAmount(
        context = textView.context,
        depositMethodKey = depositMethodKey,
        strMoneyAmount = cryptoPayAmount,
        moneyExchangeRate = cryptoPayExchangeRate,
        cryptoExchangeBasicRate = cryptoExchangeBasicRate ?: 1.0
    )
    textView.text = textView.context.getString(
        R.string.crypto_pay_hint_text,
        cryptoPayUnit,
        cryptoQuantityValue,
        cryptoPayUnit
    )
}

@BindingAdapter("setCryptoTxtUnit")
fun setCryptoUnitText(textView: AppCompatTextView, cryptoPayUnit: String) {
    textView.text = textView.context.getString(R.string.crypto_pay_binding, cryptoPayUnit)

}

@BindingAdapter(
    value = [
        "realFeeDispensingType",
        "realFeeTimeLeftSeconds",
        "realFee",
        "realFeeExchangeRate",
        "realFeeNotHighIntegrate"
    ], requireAll = true
)
/**
 * Shows the real fee after a "$" prefix. Only the CGPay dispensing type outside high-integrate
 * mode is converted with the exchange rate. Every other case shows realFee as it is; for example,
 * 1500 goes to toCurrencyNumber(",###") as "1500".
 */
fun setRealFeeText(
    textView: TextView,
    realFeeDispensingType: String,
    realFeeTimeLeftSeconds: Int,
    realFee: Long,
    realFeeExchangeRate: Double?,
    realFeeNotHighIntegrate: Boolean,
) {
    val needExchange =
        (realFeeDispensingType == PaymentMethod.CGPay.label) && realFeeNotHighIntegrate
    val result = if (needExchange) {
        // An expired countdown or a missing rate gives "0" instead of a converted value.
        if ((realFeeTimeLeftSeconds == 0) || (realFeeExchangeRate == null)) {
            "0"
        } else {
            // The multiply2 result, called with scale 2 and RoundingMode.UP, is narrowed to Float.
            // A zero result prints as "0", and any other result prints with two decimals through
            // %.2f; for example, 0.5 becomes "0.50".
            multiply2(realFee.toDouble(), realFeeExchangeRate, 2, RoundingMode.UP).toFloat().let {
                if (it == 0f) {
                    "0"
                } else {
                    String.format("%.2f", it)
                }
            }
        }
    } else {
        "$realFee"
    }
    textView.text = "$" + result.toCurrencyNumber(",###")
}

@BindingAdapter(
    value = [
        "buttonConfirmNotHighIntegrate",
        "buttonConfirmTimeLeft",
    ], requireAll = true
)
/**
 * Both isEnabled and isClickable are written on every call. So any combination other than
 * non-high-integrate with a countdown of 0 re-enables the button, including a countdown that
 * starts again.
 */
fun setConfirmButtonEnabled(
    button: AppCompatButton,
    buttonConfirmNotHighIntegrate: Boolean,
    buttonConfirmTimeLeft: Int,
) {
    // 只有在非高整合模式下，且確認匯率時間到了 才鎖定
    if (buttonConfirmNotHighIntegrate && buttonConfirmTimeLeft == 0) {
        button.isEnabled = false
        button.isClickable = false
    } else {
        button.isEnabled = true
        button.isClickable = true
    }
}

@BindingAdapter("visibleWithDepositMethodKey")
fun setRecyclerVisibleWithDepositMethod(recyclerView: RecyclerView, depositMethodKey: PayType) {
    recyclerView.visibility = if (depositMethodKey == PayType.CryptoDeposit) View.GONE else View.VISIBLE
}

@BindingAdapter("visibleWithDepositMethodKey")
fun setCryptoVisibility(tv: TextView, depositMethodKey: PayType) {
    tv.visibility = if (depositMethodKey == PayType.CryptoDeposit) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["depositMethodKey", "payMsgListResponse"], requireAll = true)
fun setPayMessageText(
    tvMessage: TextView,
    depositMethodKey: PayType,
    payMsgListResponse: PayMsgListResponse?,
) {
    //pay company 為空預設
    val payCompanyDefaultList = listOf<String>(
        tvMessage.context.getString(R.string.pay_company_hint1_1),
        tvMessage.context.getString(R.string.pay_company_hint1_2)
    )

    // 幣商通用公告
    val cryptoDepositDefaultList =
        arrayListOf<String>(
            tvMessage.context.getString(R.string.dispensing_note)
        )
    // Each PayType reads its own list from the response. A null response or null list gives ""
    // through joinMessages, and so does any type not named here. PayCompany falls back to the two
    // default hints only when its list is null, not when it is empty.
    val result = when (depositMethodKey) {
        PayType.CGPayDeposit -> joinMessages(payMsgListResponse?.list?.cgpay)
        PayType.PayBank -> joinMessages(payMsgListResponse?.list?.payBank)
        PayType.PayCompany -> joinMessages(payMsgListResponse?.list?.payCompany ?: payCompanyDefaultList)
        PayType.PayExtremelyFast -> joinMessages(payMsgListResponse?.list?.payExtremelyFast)
        PayType.CryptoDeposit -> {
            // The default note always comes first and the server items follow it. The list is
            // built anew on each call, so items do not pile up across rebinds. With at least one
            // server item the result becomes a numbered list.
            cryptoDepositDefaultList.addAll(payMsgListResponse?.list?.cryptoDeposit ?: emptyList())
            joinMessages(cryptoDepositDefaultList)
        }

        PayType.PayQRCode -> joinMessages(payMsgListResponse?.list?.payQRCode)
        PayType.GouBauPay -> joinMessages(payMsgListResponse?.list?.gouBauPay)
        PayType.PayPhone -> joinMessages(payMsgListResponse?.list?.payPhone)
        PayType.PayCard -> joinMessages(payMsgListResponse?.list?.payCard)
        PayType.PayDigitalDeposit -> joinMessages(payMsgListResponse?.list?.payDigitalDeposit)
        PayType.PayApp -> joinMessages(payMsgListResponse?.list?.payApp)
        PayType.EPointsDeposit -> joinMessages(payMsgListResponse?.list?.ePointsDeposit)

        else -> ""
    }

    tvMessage.text = result
}

@BindingAdapter("gouBauRegisterVisibleWithDepositMethodKey")
fun setGouBauRegisterVisibility(consLayout: ConstraintLayout, depositMethodKey: PayType) {
    consLayout.visibility = if (depositMethodKey == PayType.GouBauPay) View.VISIBLE else View.GONE
}

@BindingAdapter("secondsToHHMMSS")
fun setSecondsToHhmmss(textView: TextView, seconds: Int) {
    // For example, 3725 seconds gives hours 1, minutes (3725 − 3600) / 60 = 2 and seconds 5, shown
    // as "01", "02", "05". %02d only pads, so 100 hours or more shows three digits.
    val hours = seconds / 3600
    val minutes = (seconds - hours * 3600) / 60
    val remainingSeconds = seconds % 60

    val context = textView.context
    val formattedTime = context.getString(
        R.string.format_crypto_pay_receive_time,
        String.format("%02d", hours),
        String.format("%02d", minutes),
        String.format("%02d", remainingSeconds)
    )

    textView.text = formattedTime
}

//格式化虚拟货币数量
private fun formatCryptoAmount(
    context: Context,
    depositMethodKey: PayType?,
    strMoneyAmount: String?,
    moneyExchangeRate: Double?,
    cryptoExchangeBasicRate: Double
): String {
    // Returns the default quantity string in place of a number in these cases: the amount is null,
    // empty or not a number, or the rate is null, infinite or NaN.
    val defaultStr = context.getString(R.string.cgpay_digital_currency_default_quantity)
    if (strMoneyAmount.isNullOrEmpty() || strMoneyAmount.toDoubleOrNull() == null || (moneyExchangeRate == null) || moneyExchangeRate.isInfinite() || moneyExchangeRate.isNaN()) {
        return defaultStr
    }

    // Only CryptoDeposit uses cryptoExchangeBasicRate. Every other type multiplies the amount by
    // the rate alone.
    return if (depositMethodKey == PayType.CryptoDeposit) {
        // The Doubles enter BigDecimal through toString, so 0.1 is taken as 0.1 and not as its
        // binary expansion. Rounding UP at scale 2 goes away from zero; for example, "100" ×
        // 0.03151 × 1.0 = 3.151 becomes 3.16.
        val usdValue = BigDecimal(strMoneyAmount)
            .multiply(BigDecimal(moneyExchangeRate.toString()))
            .multiply(BigDecimal(cryptoExchangeBasicRate.toString()))
            .setScale(2, RoundingMode.UP)
            .toDouble()
        usdValue.formatNumber("##0.00")
    } else {
        // Other types go through multiply2 with scale 2 and RoundingMode.UP, then through the
        // default formatNumber pattern.
        multiply2(strMoneyAmount.toDouble(), moneyExchangeRate, 2, RoundingMode.UP).formatNumber()
    }
}

@BindingAdapter("ePointVisibleWithDepositMethodKey")
fun setEPointVisibility(linearLayout: LinearLayout, depositMethodKey: PayType) {
    linearLayout.visibility = if (depositMethodKey == PayType.EPointsDeposit) View.VISIBLE else View.GONE
}

/**
 * Unlike the PayType-keyed adapter above, this one compares the raw dispensing label string with
 * PaymentMethod.EPoints.label.
 */
@BindingAdapter("ePointVisibleWithDispensingMethod")
fun setEPointButtonVisibility(button: AppCompatButton, dispensingMethodKey: String) {
    button.visibility = if (dispensingMethodKey == PaymentMethod.EPoints.label) View.VISIBLE else View.GONE
}

/**
 * 将消息列表转换为字符串。
 *
 * @param messages 要展平的消息列表。每个消息都应为非空字符串。
 * @return 展平消息的字符串表示形式；多于一条时，编号位置在前面，每个消息用换行符分隔。
 *         如果 messages 为 null，则返回空字符串。
 */
private fun joinMessages(messages: List<String>?): String {
    // With ["a", "b"] the result is "1. a\n2. b\n", ending in a newline. With ["a"] it is just
    // "a", with no number or newline. An empty list gives "".
    var result = ""
    messages?.let { msgList ->
        msgList.forEachIndexed { index, it ->
            result += if (msgList.size > 1) {
                "${index + 1}. $it\n"
            } else {
                it
            }
        }
    }
    return result
}
