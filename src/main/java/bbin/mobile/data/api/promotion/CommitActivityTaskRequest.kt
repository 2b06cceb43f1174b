/*
 * Wraps a map from string keys to lists of StatusReward entries.
 */
package bbin.mobile.data.api.promotion

data class CommitActivityTaskRequest(
        val list: Map<String, List<ActivityListResponse.StatusReward>>
)
