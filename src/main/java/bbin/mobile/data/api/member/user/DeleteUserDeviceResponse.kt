package bbin.mobile.data.api.member.user

/** The answer to removing a device: result "ok" on success. */
data class DeleteUserDeviceResponse(
    val result: String = "",
)
