package bbin.mobile.data.api.member.maintain

/** Maintenance of one wallet; a wallet in the white list is open during maintenance. */
data class WalletMaintain(
    val wallet: String,
    val isMaintain: Boolean,
    val inWhiteList: Boolean,
)
