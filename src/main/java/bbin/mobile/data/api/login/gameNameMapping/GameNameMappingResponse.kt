package bbin.mobile.data.api.login.gameNameMapping

import bbin.mobile.data.source.local.gameNameMapping.GameNameMappingEntity

/** Game kinds and their short names (GameManage/GameNameMapping). */
data class GameNameMappingResponse(
    val data: List<GameNameMappingEntity> = emptyList(),
)
