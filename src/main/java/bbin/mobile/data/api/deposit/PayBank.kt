package bbin.mobile.data.api.deposit

/** A bank (or channel) a deposit method offers: its id, name, code and logo. */
data class PayBank(
    val id: String = "",
    val name: String = "",
    val code: String = "",
    val imgUrl: String = "",
)
