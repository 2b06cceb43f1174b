package bbin.mobile.data.api.member.user

/** The member's avatar. */
class UserAvatarResponse
