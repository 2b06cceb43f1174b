package bbin.mobile.data.api.lobby

/**
 * The lobby's activity list, one entry per activity.
 */
data class ActivityListResponse(
    val data: List<ActivityEntity> = emptyList(),
) {
    /**
     * An activity: its name and link, the game kind and games it covers, and the pictures of its
     * start, running and end stages in each language.
     */
    data class ActivityEntity(
        val name: String,
        val link: String,
        val gameKind: String,
        val gameList: List<String>?,
        val type: String?,
        val group: String?,
        val text: String?,
        val isNew: Boolean,
        val start: ActivityInfo,
        val process: ActivityInfo,
        val end: ActivityInfo,
        val banner: String?,
        val status: Int,
        val eventKey: String?,
    ) {
        var time: String = ""

        data class ActivityInfo(
            val title: String?,
            val text: String?,
            val image: Paths,
            val background: Paths = Paths(),
        )

        data class Paths(
            var tw: String = "",
            var cn: String = "",
            var en: String = "",
        )
    }
}
