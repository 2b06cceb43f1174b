package bbin.mobile.data.api.lobby

/**
 * The lobby's activity list, one entry per activity.
 */
data class ActivityListResponse(
    val data: List<ActivityEntity> = emptyList(),
    val group: List<Group> = emptyList(),
) {
    /** An activity as a lobby banner shows it; funActivity, when set, replaces the banner's own click. */
    data class ActivityEntityWithCallback(
        val entity: ActivityEntity,
        var funActivity: (() -> Unit)?,
    )

    /** A group of getAllActivity's answer, holding its activities (listData). */
    data class Group(
        val listData: List<ActivityEntity> = emptyList(),
    )

    /**
     * An activity: its name and link, the game kind and games it covers, and the pictures of its
     * coming, running and done stages in each language.
     */
    data class ActivityEntity(
        val name: String = "",
        val link: String = "",
        val gameKind: String = "",
        val gameList: List<ActivityGameEntity>? = null,
        val type: String? = null,
        val group: String? = null,
        val text: String? = null,
        val isNew: Boolean = false,
        val will: ActivityInfo = ActivityInfo(null, null, Paths()),
        val start: ActivityInfo = ActivityInfo(null, null, Paths()),
        val done: ActivityInfo = ActivityInfo(null, null, Paths()),
        val banner: String? = null,
        val status: Int = 0,
        val eventKey: String? = null,
        val bossClassID: String? = null,
        val activityID: String = "",
        val title: String? = null,
        val subTitle: String? = null,
        val addDate: String? = null,
        val sort: String? = null,
        val imgSrc: String? = null,
        val specialUrl: String? = null,
    ) {
        var time: String = ""

        data class ActivityInfo(
            val title: String?,
            val text: String?,
            val image: Paths,
            val background: Paths = Paths(),
        )

        /** A game an activity covers. */
        data class ActivityGameEntity(
            val name: String? = null,
            val gameKind: String? = null,
            val externalID: String? = null,
            val gameType: String = "",
            val iconPath: String? = null,
        )

        data class Paths(
            var tw: String = "",
            var cn: String = "",
            var en: String = "",
        )
    }
}
