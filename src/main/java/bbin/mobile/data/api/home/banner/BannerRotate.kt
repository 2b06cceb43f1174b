package bbin.mobile.data.api.home.banner

/**
 * A home banner: its title, picture, link (opened in a new page when openType is "blank"), the
 * game it opens and its delay in seconds.
 */
data class BannerRotate(
    val path: String = "",
    val openLink: String = "",
    val subGameId: SubGameId? = null,
    val title: String = "",
    val image: Image = Image(),
    val openType: String? = null,
    val delay: String? = null,
) {
    /** The picture in each size the server offers, each by language. */
    data class Image(val size640X225: Languages = Languages())

    data class Languages(val zh_tw: String? = null, val zh_cn: String? = null, val en: String? = null)

    data class SubGameId(
        val gameKind: String?,
        val gameType: String,
        val gameCode: String = "",
    )
}
