package bbin.mobile.data.api.deposit

import app.common.PayType

/**
 * A bank (or channel) a deposit method offers: its id, name, code and logo, the pay method it
 * belongs to (a PayType code; a method's own entry, whose code is the method's key, takes that
 * method's code) and whether the list shows it chosen.
 */
data class PayBank(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    var imgUrl: String = "",
    val paymentMethodId: String = PayType.values().firstOrNull { it.key == code }?.code.orEmpty(),
    val isSelected: Boolean = false,
    val hasAccount: String = "",
    val highIntegrate: String = "",
) {
    /** Banks in high-integrate mode ("Y") take no separate name or rate step. */
    fun notHighIntegrate() = highIntegrate != "Y"
}
