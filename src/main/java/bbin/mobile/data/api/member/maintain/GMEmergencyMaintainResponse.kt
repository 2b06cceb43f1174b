package bbin.mobile.data.api.member.maintain

/** Emergency maintenance of a service: monitor_status "Y" means it is under maintenance. */
data class GMEmergencyMaintainResponse(
    val monitor_status: String,
    val monitor_msg: String?,
)
