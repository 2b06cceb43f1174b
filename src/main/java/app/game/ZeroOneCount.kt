package app.game

/** How many "0" and "1" marks a road holds (e.g. small and big). */
data class ZeroOneCount(var zeros: Int = 0, var ones: Int = 0)
