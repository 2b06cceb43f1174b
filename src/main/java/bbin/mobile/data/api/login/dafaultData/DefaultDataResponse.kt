package bbin.mobile.data.api.login.dafaultData

import bbin.mobile.data.source.local.defaultData.DefaultDataEntity

/** The home screen's default game data (GameManage/DefaultData). */
data class DefaultDataResponse(
    val data: List<DefaultDataEntity> = emptyList(),
)
