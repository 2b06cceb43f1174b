/*
 * Enumerates the progress and failure states for unzipping, downloading, installing, checking and
 * entering a game.
 */
package game.config

enum class GameInstallState {
    UNZIPPING,
    DOWNLOADING,
    INSTALLING,
    INSTALL_FINISH,
    INSTALL_FAIL,
    CHECKING,
    CHECK_FINISH,
    CHECK_FAIL,
    DELETE_DATA,
    ENTER_FAIL,
    EXIT,
    ONLOAD,
    CALL_API_FAIL,
}
