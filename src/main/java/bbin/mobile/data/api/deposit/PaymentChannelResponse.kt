/*
 * Gson model of the deposit payment-channel reply, which exposes the raw bank-switch string only
 * as a Boolean through isBankSwitch().
 */
package bbin.mobile.data.api.deposit

import app.common.toApiBoolean
import com.google.gson.annotations.SerializedName

data class PaymentChannelResponse(
    @SerializedName("pay_card_amount_list")
    val payCardAmountList: List<Int>,
    @SerializedName("payment_channel")
    val paymentChannel: List<PaymentChannel>,
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("usual_list")
    val usualList: List<Usual>?,
    @SerializedName("is_bank_switch")
    private val isBankSwitch: String?
) {
    /**
     * The string property is private, so Kotlin generates no isBankSwitch() getter for it that
     * would clash on the JVM with this function of the same name.
     */
    fun isBankSwitch(): Boolean {
        // A missing or null is_bank_switch value reads as false; a present string is left to
        // toApiBoolean.
        return isBankSwitch?.toApiBoolean() ?: false
    }
}
