package bbin.mobile.data.api.deposit

/** Turns the free-transfer wallet on or off ("Y"/"N"). */
data class FreeTransferWalletRequest(
    val isOpen: String,
)
