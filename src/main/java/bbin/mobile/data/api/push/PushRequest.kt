package bbin.mobile.data.api.push

/** Registers this device's push token for the member. */
data class PushRequest(
    val deviceUid: String,
    val packageName: String,
    val deviceToken: String,
)
