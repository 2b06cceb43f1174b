package bbin.mobile.data.api.lobby

/**
 * The lobby's activity list, one entry per activity.
 */
data class ActivityListResponse(
    val data: List<ActivityEntity> = emptyList(),
) {
    data class ActivityEntity(
        val bossClassID: String = "",
        val activityID: String = "",
        val title: String = "",
        val subTitle: String = "",
        val addDate: String = "",
        val sort: Int = 0,
        val status: Int = 0,
        val imgSrc: String = "",
        val specialUrl: String = "",
    )
}
