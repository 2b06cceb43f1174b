package bbin.mobile.data.api.lobby

/**
 * A lobby activity: its key and name, its link and event page, its status, language and games.
 */
data class BBActivityResponse(
    val event_key: String?,
    val name: String?,
    val url: String?,
    val event_url: String?,
    val status: Int,
    val lang: String?,
    val gameList: List<ActivityListResponse.ActivityEntity.ActivityGameEntity>?,
)
