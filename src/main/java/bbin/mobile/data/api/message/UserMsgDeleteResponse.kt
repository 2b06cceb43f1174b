package bbin.mobile.data.api.message

/** status is "Y" when the messages were deleted. */
data class UserMsgDeleteResponse(val status: String = "")
