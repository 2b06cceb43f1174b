package bbin.mobile.data.api.member.user

/** The answer to a nickname change. */
class NicknameResponse(val nickname: String = "")
