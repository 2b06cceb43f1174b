package bbin.mobile.data.api.home

/** The activity labels of the games, one per game kind: its title, type, currency and period. */
class ActivityResponse : ArrayList<ActivityResponse.Label>() {
    data class Label(
        val gameKind: String = "",
        val title: String = "",
        val type: String = "",
        val currency: String = "",
        val startDate: String = "",
        val endDate: String = "",
        val blockHall: String = "",
    )
}
