package bbin.mobile.data.source.local.activity

/** An upcoming activity: its game kind, dates, reward and whether the member asked to be reminded ("1"). */
data class PreActivityEntity(
    val preview_id: String,
    val gameKind: String?,
    val game_kind_nickname: String?,
    val title: String?,
    val reward: String?,
    val start_date: String?,
    val end_date: String?,
    val countdown: String?,
    val remind: String?,
)
