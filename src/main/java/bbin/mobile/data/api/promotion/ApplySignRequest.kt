package bbin.mobile.data.api.promotion

/**
 * eventId is a String here, unlike the Int StatusReward.eventId.
 */
data class ApplySignRequest(val eventId: String,
                            val day: String)
