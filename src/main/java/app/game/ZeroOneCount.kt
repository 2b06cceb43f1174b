package app.game

/** How many "0" and "1" marks a road holds (e.g. small and big). */
data class ZeroOneCount(var zeros: Int = 0, var ones: Int = 0) {
    /** As the hall statistics read it: small (zeros) first, big (ones) third, nothing between. */
    val first get() = zeros
    val second get() = 0
    val third get() = ones
}
