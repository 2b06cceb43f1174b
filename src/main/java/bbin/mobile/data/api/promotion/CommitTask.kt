/*
 * Maps each string key to a list of CommitTaskInfo event-and-id pairs.
 */
package bbin.mobile.data.api.promotion

data class CommitTask(
    val list: Map<String, List<CommitTaskInfo>>,
)
