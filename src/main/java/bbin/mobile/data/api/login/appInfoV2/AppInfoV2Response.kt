package bbin.mobile.data.api.login.appInfoV2

/** The latest app version on the server, the lowest one still allowed, and where to get it. */
data class AppInfoV2Response(
    val versionName: String = "",
    val mustAboveVersionName: String = "",
    val packageName: String = "",
    val downloadUrl: String = "",
    val commit: String = "",
)
