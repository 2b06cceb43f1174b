package bbin.mobile.data.api.lobby

/** Asks to be reminded when a coming activity (actID) of the site starts. */
data class PreActivityRemindRequest(
    val domainCode: String,
    val actID: Int,
)
