package bbin.mobile.data.api.home

/** The reward advertisements: each with its name, period, whether it is over, and its event page. */
data class AwardAdvResponse(
    val list: List<AwardAdvEntity> = emptyList(),
) {
    data class AwardAdvEntity(
        val name: String = "",
        val startTime: String = "",
        val endTime: String = "",
        val isPass: Boolean = false,
        val isBBActivity: Boolean = false,
        val tag: String = "",
        val event_key: String? = null,
        val event_url: String = "",
        val url: String? = null,
    )
}
