package bbin.mobile.data.api.lobby

/** Asks for the casino lobby's category order of one game kind, in lang. */
data class CasinoOrderRequest(
    val domainCode: String,
    val gameKind: String,
    val lang: String,
)
