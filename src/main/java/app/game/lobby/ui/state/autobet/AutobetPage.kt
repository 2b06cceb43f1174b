package app.game.lobby.ui.state.autobet

/**
 * The three pages of the offline auto-bet dialogs. tag() is the fragment tag a page is shown
 * under, so a page already showing can be found and not opened twice.
 */
enum class AutobetPage {
    Page1, Page2, Page3;

    fun tag(): String = "OfflineAutobet$name"
}
