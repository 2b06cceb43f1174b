/*
 * Models a promotion activity list together with its tags and an unreceived amount, which is kept
 * as a string rather than a number.
 */
package bbin.mobile.data.api.promotion

data class ActivityListResponse(
        val activityList: List<Activity>,
        val tagList: List<Tag>,
        val unreceivedAmount: String
) {
    /**
     * Here id is a String, while ActivityInfo holds id as an Int, so moving between them needs a
     * conversion.
     */
    data class Activity(
            val activityType: Int,
            val endDate: String,
            val id: String,
            val offerType: Int,
            val originalActivityId: Int,
            val startDate: String,
            val status: Int,
            val statusCount: Int,
            val statusRewardList: List<StatusReward>,
            val tag: List<Int>,
            val title: String
    )

    data class Tag(
            val id: Int,
            val name: String
    )

    /**
     * These entries are also the list values sent in CommitActivityTaskRequest.
     */
    data class StatusReward(
            val eventId: Int,
            val id: Int
    )
}
