package app.roadmap.fishprawncrab

/**
 * How often each face came up in a fish-prawn-crab road: ones..sixes by the die's number, and the
 * same counts by the picture on that face (1 fish, 2 prawn, 3 gourd, 4 tiger, 5 crab, 6 rooster).
 */
data class DiceCounts(
    var ones: Double = 0.0,
    var twos: Double = 0.0,
    var threes: Double = 0.0,
    var fours: Double = 0.0,
    var fives: Double = 0.0,
    var sixes: Double = 0.0
) {
    val fish get() = ones
    val prawn get() = twos
    val gourd get() = threes
    val tiger get() = fours
    val crab get() = fives
    val rooster get() = sixes
}
