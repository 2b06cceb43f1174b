package bbin.mobile.data.api.member.user

/** Sets the member's birthday. */
data class SetBirthdayRequest(
    val birthday: String,
)
