package bbin.mobile.data.api.home

import bbin.mobile.data.api.home.config.ConfigData

/** The lobby configuration as the server sends it; ConfigData is what is kept of it. */
data class ConfigResponse(
    val order: ConfigData.Order,
    val server: String? = null,
    val orderList: List<String> = emptyList(),
    val marqueeSpeed: Int = 0,
)
