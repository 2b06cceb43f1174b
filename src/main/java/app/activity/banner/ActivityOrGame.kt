/*
 * One adapter row: the update methods fill activity for ACTIVITY rows and game for GAME rows.
 */
package app.activity.banner

import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.lobby.ProductListEntity

data class ActivityOrGame(
    val activity: List<ActivityListResponse.ActivityEntityWithCallback>? = null,
    val game: ProductListEntity? = null,
    val type: ItemViewType,
)
