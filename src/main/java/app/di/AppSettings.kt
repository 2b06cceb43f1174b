package app.di

/**
 * Settings of the lobby read at run time: the game kinds whose own domain is loaded ahead (the
 * live games 3, whose links the game launcher builds on it as for 12, and 5, which the game
 * checks read).
 */
object AppSettings {
    private var categoryCodes: List<String> = listOf("3", "5", "12")

    /** Whether the site shows its domain elsewhere, so the home title keeps the bare account. */
    var isDomainShown = false

    fun getCategoryCodes(): List<String> = categoryCodes

    fun setCategoryCodes(codes: List<String>) {
        categoryCodes = codes
    }

    /** Whether members may set their nickname on the personal screen; this lobby lets them. */
    fun isNicknameEditable(): Boolean = true
}
