package app.game

/** One die and the face it shows. */
data class Die(var value: Int = 0) {
    val face get() = value
}
