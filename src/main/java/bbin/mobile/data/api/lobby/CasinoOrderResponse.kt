package bbin.mobile.data.api.lobby

/**
 * The menu of a casino (or chess) lobby: its categories in order, each with the games it lists
 * (num of them).
 */
data class CasinoOrderResponse(
    val order: List<CasinoOrderEntity> = emptyList(),
) {
    data class CasinoOrderEntity(
        val uid: String = "",
        val id: String = "",
        val categoryName: String = "",
        val sort: String? = "",
        val games: List<List<String>> = emptyList(),
        val num: Int = 0,
        val domainCode: String = "",
        val gameKind: String = "",
    )
}
