package bbin.mobile.data.api.push

/** Stops pushes of one kind for the given number of minutes. */
data class PushStopRequest(
    val type: String,
    val minutes: Int,
)
