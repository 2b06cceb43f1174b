/*
 * Click handler for a game tile that does nothing when the item has no game. Otherwise it hands
 * mainViewModel.checkLogin two callbacks. One records the selection, with the current parent and
 * sub tab from casinoViewModel, and then opens the game. The other calls onLogoutClicked.
 */
package app.activity.banner

import android.view.View
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel
import app.analytics.AnalyticsTracker
import app.ui.binding.CasinoGameBinding

class GameClickListener(
    binding: CasinoGameBinding,
    private val activityOrGame: ActivityOrGame,
    private val mainViewModel: MainViewModel,
    private val casinoViewModel: CasinoViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        activityOrGame.game?.let { game ->
            mainViewModel.checkLogin(
                {
                    // The event is sent before openGame, and a null appName is reported as an
                    // empty string.
                    AnalyticsTracker.trackGameSelection(
                        gameId = game.gameType,
                        gameName = game.appName.orEmpty(),
                        gameKind = game.productType,
                        tabKey = casinoViewModel.getParentTab(),
                        subTabKey = casinoViewModel.getSubTab()
                    )
                    mainViewModel.openGame(game)
                },
                { mainViewModel.onLogoutClicked() }
            )
        }
    }
}
