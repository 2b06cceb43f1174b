package bbin.mobile.data.api.member.user

/** Sets or clears the nickname (action says which). */
data class NicknameRequest(
    val action: String,
    val nickname: String,
)
