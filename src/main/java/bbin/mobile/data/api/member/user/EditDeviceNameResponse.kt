package bbin.mobile.data.api.member.user

/** The answer to renaming a device: the renamed device's appId, empty on failure. */
data class EditDeviceNameResponse(
    val appId: String = "",
)
