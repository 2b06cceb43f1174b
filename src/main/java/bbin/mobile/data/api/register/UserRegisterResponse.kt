package bbin.mobile.data.api.register

/** The answer to a registration: confirm_type "2" waits for a mail confirmation. */
data class UserRegisterResponse(
    val confirm_type: String? = null,
    val msg: String? = null,
)
