package bbin.mobile.data.api.lobby

/** Asks for the casino lobby's category order of one game kind, in lang. */
data class CasinoOrderRequest(
    val domainCode: String,
    val gameKind: String,
    val lang: String,
    /** Key of the placeholder row stored when the menu is empty: one per site and game kind. */
    val uid: String = domainCode + gameKind,
)
