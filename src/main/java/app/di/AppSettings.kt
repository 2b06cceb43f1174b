package app.di

/** Settings of the lobby read at run time: the game kinds whose casino orders are loaded ahead. */
object AppSettings {
    private var categoryCodes: List<String> = emptyList()

    /** Whether the site shows its domain elsewhere, so the home title keeps the bare account. */
    var isDomainShown = false

    fun getCategoryCodes(): List<String> = categoryCodes

    fun setCategoryCodes(codes: List<String>) {
        categoryCodes = codes
    }

    /** Whether members may set their nickname on the personal screen; this lobby lets them. */
    fun isNicknameEditable(): Boolean = true
}
