package bbin.mobile.data.api.home.config

/**
 * The lobby's configuration: the order of games per category, the server info and the marquee
 * speed.
 */
data class ConfigData(
    val order: Order,
    var server: String? = null,
    val orderList: List<String> = emptyList(),
    val marqueeSpeed: Int = 0,
) {
    data class Order(
        val CASINO: Category = Category(),
        val CHESS: List<String> = emptyList(),
        val LOTTERY: List<String> = emptyList(),
        val SPORT: List<String> = emptyList(),
        val VIDEO: Category = Category(),
    )

    data class Category(val order: List<String> = emptyList())
}
