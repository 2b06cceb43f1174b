/*
 * Holds a list of Activity records plus a redPoint string. Each Activity keeps its start and end
 * dates as plain strings, with integer ids, status and statusCount, and a nested list of
 * StatusReward pairs of eventId and id.
 */
package bbin.mobile.data.api.promotion

data class SignListResponse (
        val activityList: List<Activity>,
        val redPoint: String
) {
    data class Activity(
            val endDate: String,
            val id: Int,
            val originalActivityId: Int,
            val startDate: String,
            val status: Int,
            val statusCount: Int,
            val statusRewardList: List<StatusReward>,
            val title: String
    )

    data class StatusReward(
            val eventId: Int,
            val id: Int
    )
}
