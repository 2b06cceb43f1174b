/*
 * Declares read-only task detail properties, of which only description may be null.
 */
package bbin.mobile.data.api.promotion

interface TaskDetail {
    val activityInfo: ActivityInfo
    val description: Description?
    val rewardList: List<TaskProgress>
    val unreceivedInfo: UnreceivedInfo
}
