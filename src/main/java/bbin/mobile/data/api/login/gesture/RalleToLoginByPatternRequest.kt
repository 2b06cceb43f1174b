package bbin.mobile.data.api.login.gesture

data class RalleToLoginByPatternRequest(
    val ralleToToken: String,
)
