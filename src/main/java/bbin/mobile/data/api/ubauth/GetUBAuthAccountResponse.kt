package bbin.mobile.data.api.ubauth

/** The member's authenticator account: its switch (on or off) and the account bound, empty when none is. */
data class GetUBAuthAccountResponse(
    val status: Boolean = false,
    val account: String = "",
)
