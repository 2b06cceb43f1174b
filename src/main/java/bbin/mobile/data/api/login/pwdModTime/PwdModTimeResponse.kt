package bbin.mobile.data.api.login.pwdModTime

/** When the password was last changed, as "yyyy-MM-dd'T'HH:mm:ssZ". */
data class PwdModTimeResponse(
    val pwdModifiedTime: String,
)
