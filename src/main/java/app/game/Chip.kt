package app.game

/** A chip: its value (-1 min, -2 max, 0 custom), shown name, side sprite and flat sprite. */
data class Chip(
    var value: Long = 0,
    var name: String = "",
    var sprite: Int = 0,
    var flatSprite: Int = 0
) {
    /** The value and shown name, under the names the chip presenters use. */
    var amount: Long
        get() = value
        set(v) { value = v }
    var label: String
        get() = name
        set(v) { name = v }
}
