package bbin.mobile.data.source.local.activity

import bbin.mobile.data.api.lobby.BBActivityResponse

/** The stored activity list of a site (domainCode). */
data class BBActivityEntity(
    val domainCode: String,
    val data: BBActivityResponse,
)
