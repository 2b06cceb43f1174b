package bbin.mobile.data.api.lobby

/** The VR lottery entry's address. */
data class VRLotteryResponse(val url: String = "")
