package bbin.mobile.data.api.deposit

/**
 * A bank (or channel) a deposit method offers: its id, name, code and logo, the pay method it
 * belongs to (a PayType code) and whether the list shows it chosen.
 */
data class PayBank(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    var imgUrl: String = "",
    val paymentMethodId: String = "",
    val isSelected: Boolean = false,
    val hasAccount: String = "",
    val highIntegrate: String = "",
) {
    /** Banks in high-integrate mode ("Y") take no separate name or rate step. */
    fun notHighIntegrate() = highIntegrate != "Y"
}
