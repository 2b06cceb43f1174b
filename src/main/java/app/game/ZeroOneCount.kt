package app.game

/** How many "0" and "1" marks a road holds (e.g. big and small). */
data class ZeroOneCount(var zeros: Int = 0, var ones: Int = 0) {
    /** As the hall statistics read it: small (ones, the player's mark) first, big (zeros, the banker's) third, nothing between. */
    val first get() = ones
    val second get() = 0
    val third get() = zeros
}
