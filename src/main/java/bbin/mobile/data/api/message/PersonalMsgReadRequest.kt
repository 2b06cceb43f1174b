package bbin.mobile.data.api.message

/** Messages to mark read, each by its id and data source. */
data class PersonalMsgReadRequest(val list: List<Msg>) {
    data class Msg(val id: String, val dataSource: String)
}
