package app.room

/** The hall's display settings the player chose. */
class HallSettingsHolder {
    /** Whether the header row of the hall list shows. */
    var isRoadVisible = true

    companion object {
        private val holder = HallSettingsHolder()

        fun get() = holder
    }
}
