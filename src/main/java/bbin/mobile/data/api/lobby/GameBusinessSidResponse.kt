package bbin.mobile.data.api.lobby

/** The session id a business game is opened with, and the address it opens at. */
data class GameBusinessSidResponse(
    val sid: String,
    val url: String = "",
)
