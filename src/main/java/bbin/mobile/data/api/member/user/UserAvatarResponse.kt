package bbin.mobile.data.api.member.user

/** The member's avatar, as a Base64 image. */
class UserAvatarResponse(val base64: String? = null)
