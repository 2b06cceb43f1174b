/*
 * The answer nests the coming activities one level down, under activities.activity.
 */
package bbin.mobile.data.api.lobby

import bbin.mobile.data.source.local.activity.PreActivityEntity

/** The coming activities. */
data class PreActivityListResponse(val activities: Activities = Activities()) {
    data class Activities(val activity: List<PreActivityEntity> = emptyList())
}
