package bbin.mobile.data.api.message

/** Messages to delete, each by its type and id. */
data class UserMsgDeleteRequest(val userMsgs: List<UserMsg>) {
    data class UserMsg(val msgType: String, val msg_id: Int)
}
