package bbin.mobile.data.api.lobby

/** Asks for the sports page in a language, for the site at webSiteUrl. */
data class SpSportRequest(
    val lang: String,
    val webSiteUrl: String,
)
