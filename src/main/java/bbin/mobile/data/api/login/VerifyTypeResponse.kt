package bbin.mobile.data.api.login

/** Which captchas the log in asks for ("Y" switches) and their keys. */
data class VerifyTypeResponse(
    val strSwitchAliyun: String = "",
    val iTypeAliyun: Int = 0,
    val strAliAppKey: String = "",
    val strAliToken: String = "",
    val strSwitchPersonal: String = "",
    val iTypePersonal: Int = 0,
    val strPuzzleAppId: String = "",
    val vId: String = "",
    val captchaId: String = "",
)
