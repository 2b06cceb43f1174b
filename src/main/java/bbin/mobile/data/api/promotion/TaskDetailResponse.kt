/*
 * Implements TaskDetail as a Serializable data class. Description defaults to null and rewardList
 * defaults to an empty list, so callers may leave out both and still get a non-null list.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class TaskDetailResponse(
    override val activityInfo: ActivityInfo,
    override val description: Description? = null,
    override val unreceivedInfo: UnreceivedInfo,
    override val rewardList: List<TaskProgress> = emptyList()
) : TaskDetail, Serializable
