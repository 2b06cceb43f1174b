package bbin.mobile.data.api.deposit

/** The quick-pay entries and the amounts offered. */
data class PayQuickEntriesListResponse(
    val amount: String? = null,
    val order: List<Order> = emptyList(),
) {
    /** A past quick-pay order and its amount. */
    class Order(val amount: String = "0")
}
