package bbin.mobile.data.source.local.recommend

/**
 * A recommended game of the lobby, or (seriesName "Activity") a game listed under an activity;
 * category ("Recommend", "Carousel") and domainCode are set when it is stored.
 */
data class RecommendEntity(
    val seriesName: String,
    val tag: String,
    val name: String?,
    val gameNo: String?,
    val gameKind: String,
    val externalID: String?,
    val demoVer: String?,
    val gameType: String,
    val iconPath: String?,
    val appName: String? = null,
    var gameHall: String = "",
    val gameStatus: String? = null,
) {
    var category: String = ""
    var domainCode: String = ""
}
