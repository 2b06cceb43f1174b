package bbin.mobile.data.api.lobby

import bbin.mobile.data.source.local.recommend.RecommendEntity

/** The recommended games, in groups of groups. */
data class RecommendResponse(val group: List<Group> = emptyList()) {
    data class Group(val group: List<RecommendEntity> = emptyList())
}
