package bbin.mobile.data.api.login.password

data class ForgetPwdRequest(
    val userName: String,
)
