package app.game

/** How many roulette numbers were red, black and green (zero). */
data class PayExtremelyFastResultComponent(var red: Int = 0, var black: Int = 0, var green: Int = 0) {
    /** As the hall statistics read it: black first, zero second, red third. */
    val first get() = black
    val second get() = green
    val third get() = red
}
