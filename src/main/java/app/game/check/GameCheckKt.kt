/*
 * Decides whether a game qualifies: its kind must be one of four codes, the manager must report
 * the type available under one of three domain and utype combinations, and kind "3" has an extra
 * rule.
 */
package app.game.check

import bbin.mobile.viewmodel.activity.MainViewModel
import game.config.GameManager

fun GameManager.isRD3SDKGame(
    viewModel: MainViewModel,
    gameKind: String,
    gameType: String,
    gameID: String?
): Boolean {
    val isSupportedKind = when (gameKind) {
        "3", "5", "30", "38" -> true
        else -> false
    }
    // Kept in a lambda so the domain lookups run only when the kind is supported.
    val isAvailable = {
        this.isGameAvailable(gameType,viewModel.getIndependentDomain("3")) ||
                this.isGameAvailable(gameType,viewModel.getIndependentDomain("3"),utype = "2") ||
                this.isGameAvailable(gameType,viewModel.getIndependentDomain("5"))
    }
    // 種類 "3" 另須遊戲類型為 "3001" 且帶有遊戲 ID
    return isSupportedKind && isAvailable() && (gameKind != "3" || (gameType == "3001" && gameID != null))
}
