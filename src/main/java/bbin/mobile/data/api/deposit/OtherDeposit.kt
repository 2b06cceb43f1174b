package bbin.mobile.data.api.deposit

/** A deposit offered on an outside page: its title and address. */
data class OtherDeposit(
    val title: String = "",
    val url: String = "",
)
