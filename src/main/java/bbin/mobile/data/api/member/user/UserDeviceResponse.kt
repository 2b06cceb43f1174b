package bbin.mobile.data.api.member.user

/** The devices the member is logged in on. */
class UserDeviceResponse : ArrayList<UserDeviceResponse.Data>() {
    data class Data(
        val appId: String = "",
        val os: String = "",
        val brand: String = "",
        val deviceName: String = "",
        val enabled: Boolean = false,
    )
}
