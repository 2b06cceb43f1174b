package bbin.mobile.data.api.member.user

/** The answer to a password change; status "true" when it was changed. */
data class EditPwdResponse(
    val status: String,
)
