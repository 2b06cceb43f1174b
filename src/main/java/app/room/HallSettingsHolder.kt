package app.room

/** The hall's display settings the player chose. */
class HallSettingsHolder {
    /** Whether the header row of the hall list shows. */
    var isRoadVisible = true
    /** Whether the table info shows the table's site (scene). */
    var isSceneVisible = true

    companion object {
        private val holder = HallSettingsHolder()

        fun get() = holder
    }
}
