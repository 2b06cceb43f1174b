package app.core.viewmodel.account.register

/**
 * The result codes of the register mail resend (CheckResponse.result): ALREADY_SENT means the mail
 * went out; the others name what the server refused.
 */
enum class RegisterResult(private val code: String) {
    ALREADY_SENT("1"),
    ACCOUNT_ERR("2"),
    EMAIL_ERR("3"),
    SECURE_CODE_ERR("4"),
    SECURE_CODE_INVALID("5"),
    OTHER_ERROR("6");

    fun code() = code
}
