package app.game

/** A currency the player can show amounts in, with its exchange rate and sign. */
data class CurrencyInfo(
    var currencyName: String = "",
    var currency: String = "",
    var rate: Float = 1f,
    var isActive: Boolean = true,
    var flag: String = "$"
) {
    val name get() = currencyName
}
