package bbin.mobile.data.api.member.user

/** Renames one of the member's devices. */
data class EditDeviceNameRequest(
    val appID: String,
    val device: String,
)
