package bbin.mobile.data.api.member.user

/** The answer to the existence check of the member's withdrawal password: status "Y" when it exists. */
class ExistenceResponse(val status: String = "")
