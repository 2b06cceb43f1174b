/*
 * Callbacks GameUpdater invokes from its pool threads, each tagged with gameType and gameUtype:
 * version results, byte progress for downloading and unzipping, and stage changes.
 */
package app.update

import game.config.GameInstallState
import game.config.GameVersionState

interface UpdateListener {
    /**
     * 更新遊戲版本狀態
     */
    fun onUpdateStatus(gameType: String, status: GameVersionState,gameUtype: String)
    /**
     * 更新遊戲下載 或者 安裝 的進度
     */
    fun onDownloadProgress(gameType: String, progress: Long, total: Long,gameUtype: String)

    /**
     * 更新遊戲檢查或安裝流程的狀態
     */
    fun onProgressState(gameType: String, progress: GameInstallState,gameUtype: String)


}
