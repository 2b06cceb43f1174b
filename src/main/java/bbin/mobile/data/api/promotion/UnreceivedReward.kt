/*
 * Identifies one unclaimed task by its event ID and task ID.
 */
package bbin.mobile.data.api.promotion

import java.io.Serializable

data class UnreceivedReward(
    val eventId: Int,               // 活动ID
    val id: Int                     // 任务ID
) : Serializable
