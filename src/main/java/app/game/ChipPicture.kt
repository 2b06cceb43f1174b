package app.game

/** A chip denomination and the flat picture drawn for it. */
data class ChipPicture(val value: Long, val drawable: Int)
