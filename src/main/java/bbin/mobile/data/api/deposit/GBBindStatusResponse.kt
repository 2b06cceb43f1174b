package bbin.mobile.data.api.deposit

/** Whether a GouBau pay account is bound. */
data class GBBindStatusResponse(val bindStatus: String = "")
