package bbin.mobile.data.api.lobby

/** The sports entry. */
data class SpSportResponse(val mobile: String = "")
