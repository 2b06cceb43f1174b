/*
 * Carries one row item that is either an activity or a game; both default to null, and each holder
 * reads the field it expects.
 */
package app.activity.list

import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.recommend.RecommendEntity

data class ActivityOrGame(
    val activity: ActivityListResponse.ActivityEntity? = null,
    val game: RecommendEntity? = null,
)
