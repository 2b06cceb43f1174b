package bbin.mobile.data.api.member.user

/** Removes one of the member's logged-in devices, by its app id. */
data class DeleteUserDeviceRequest(
    val appId: String,
)
