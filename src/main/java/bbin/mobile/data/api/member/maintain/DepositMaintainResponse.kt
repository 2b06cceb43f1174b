package bbin.mobile.data.api.member.maintain

/** Maintenance of one deposit way: status "Y" means it is under maintenance. */
data class DepositMaintainResponse(
    val status: String,
)
