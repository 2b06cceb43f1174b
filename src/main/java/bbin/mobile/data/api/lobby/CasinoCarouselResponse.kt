package bbin.mobile.data.api.lobby

import bbin.mobile.data.source.local.recommend.RecommendEntity

/** The casino lobby's carousel. */
data class CasinoCarouselResponse(val carousel: List<RecommendEntity> = emptyList())
