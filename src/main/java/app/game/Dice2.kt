package app.game

/** One die and the face it shows. */
data class Dice2(var value: Int = 0) {
    val face get() = value
}
