package bbin.mobile.data.api.home.banner

/**
 * A home banner: its picture, its link and the game it opens.
 */
data class BannerRotate(
    val path: String = "",
    val openLink: String = "",
    val subGameId: SubGameId? = null,
) {
    data class SubGameId(
        val gameKind: String?,
        val gameType: String?,
    )
}
