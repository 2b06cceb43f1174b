package bbin.mobile.data.api.login.gesture

data class PatternLoginResponse(
    val levelId: Int = -1,
)
