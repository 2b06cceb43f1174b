package bbin.mobile.data.api.lobby

/** The session id a business game is opened with. */
data class GameBusinessSidResponse(
    val sid: String,
)
