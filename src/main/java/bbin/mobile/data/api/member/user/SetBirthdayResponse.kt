package bbin.mobile.data.api.member.user

/** The answer to setting the birthday. */
class SetBirthdayResponse
