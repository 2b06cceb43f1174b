package app.game

/** The smallest and largest bet allowed; minBet and maxBet name the same bounds. */
data class BetLimit(var min: Long = 0, var max: Long = 0) {
    var minBet: Long
        get() = min
        set(value) { min = value }
    var maxBet: Long
        get() = max
        set(value) { max = value }
    val minimum get() = min
    val maximum get() = max
}
