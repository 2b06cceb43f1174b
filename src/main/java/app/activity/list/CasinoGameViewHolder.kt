/*
 * Shows one game entry as a row and decides what a tap on it does, based on MainViewModel's login
 * check. `create` inflates the binding. `bind` copies text from `item.game` into the binding and
 * attaches a `GameClickListener` to the root layout. That listener either records an analytics
 * event and opens the game, or navigates to the login destination.
 */
package app.activity.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.AnalyticsTracker
import app.common.HomeTab
import app.ui.binding.CasinoGameBinding
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class CasinoGameViewHolder(override val binding: CasinoGameBinding) : BaseActivityViewHolder(binding){
    override fun bind(item: ActivityOrGame,mainViewModel: MainViewModel,recommendTabType:HomeTab) {
        // Each value falls back to an empty string when `item.game` or the field is null, so a row
        // without a game still binds, with blank text.
        binding.setButtonText(item.game?.iconPath ?: "")
        binding.setTitleText(item.game?.appName ?: "")
        binding.setAmountText(item.game?.gameStatus ?: "")
        binding.setSubtitleText("")

        // A new listener is attached on every bind and replaces the previous one, so a recycled
        // row acts on the item it currently shows.
        binding.rootLayout.setOnClickListener(GameClickListener(binding, item,mainViewModel, recommendTabType))
        // Applies pending binding changes now rather than on the next frame, so a recycled row
        // shows its new text before it is drawn.
        binding.executePendingBindings()
    }

    companion object {
        fun create(parent: ViewGroup): CasinoGameViewHolder {
            val binding = CasinoGameBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return CasinoGameViewHolder(binding)
        }
    }

    private class GameClickListener(
        binding: CasinoGameBinding,
        private val item: ActivityOrGame,
        private val mainViewModel: MainViewModel,
        private val recommendTabType: HomeTab
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // A tap on a row whose item has no game does nothing.
            val game = item.game ?: return

            // Tracking and `openGame` sit in the `loginEvent` lambda, so they run only if
            // `checkLogin` takes that branch; `notLoginEvent` sends the user to the login fragment
            // instead.
            mainViewModel.checkLogin(
                loginEvent = {
                    AnalyticsTracker.trackRecommendTabView(
                        recommendTabType,
                        game.gameType,
                        game.appName.orEmpty(),
                        game.gameKind,
                    )
                    mainViewModel.openGame(item.game!!)
                },
                notLoginEvent = {
                    mainViewModel.navigate(R.id.action_RecommendFragment_to_loginFragment)
                }
            )
        }

    }
}
