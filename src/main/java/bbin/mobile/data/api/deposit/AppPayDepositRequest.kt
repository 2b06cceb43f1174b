package bbin.mobile.data.api.deposit

/** A deposit through a pay app; manual is true when the member pays by hand. */
data class AppPayDepositRequest(
    val paymentVendorId: String,
    val merchantId: String,
    val amount: String,
    val currency: String,
    val payWay: String,
    val manual: Boolean,
)
