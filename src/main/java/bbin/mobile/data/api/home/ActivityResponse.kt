package bbin.mobile.data.api.home

/** The activity labels of the games: which game kind carries which label. */
data class ActivityResponse(
    val data: List<Label> = emptyList(),
) {
    data class Label(
        val gameKind: String = "",
        val gameType: String = "",
        val label: String = "",
    )
}
