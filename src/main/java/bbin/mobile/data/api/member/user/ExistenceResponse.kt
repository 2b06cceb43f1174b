package bbin.mobile.data.api.member.user

/** The answer to the member existence check. */
class ExistenceResponse
