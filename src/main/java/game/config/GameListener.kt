/*
 * Callback contract for per-game download progress, data-status changes and install-action states,
 * each tagged with a utype.
 */
package game.config

interface GameListener {

    fun onProgress(gameType: String, total: Long, current: Long, utype: String)

    fun onGameState(gameType: String, status: GameDataStatus, utype: String)

    fun onActionState(gameType: String, state: GameInstallState, utype: String)

}
