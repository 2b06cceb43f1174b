/*
 * Binds one game tile in the CasinoGameBinding layout: icon URL, name, optional subtitle and
 * status text, plus a click listener built from the item and both view models. The companion
 * create inflates the layout without attaching it to the parent, since RecyclerView attaches item
 * views itself.
 */
package app.activity.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel
import app.ui.binding.CasinoGameBinding

class GameViewHolder(binding: CasinoGameBinding) :
    GameViewHolderBase<ActivityOrGame>(binding) {

    override fun bind(
        activityOrGame: ActivityOrGame,
        mainViewModel: MainViewModel,
        casinoViewModel: CasinoViewModel
    ) {
        val casinoGameBinding = binding as CasinoGameBinding
        // The subtitle is cleared first because holders are recycled; without this a tile could
        // keep a previous game's hall text.
        casinoGameBinding.subtitleText = ""
        activityOrGame.game?.let { game ->
            casinoGameBinding.buttonText = game.iconPathUrl
            casinoGameBinding.titleText = game.appName
            // The hall name shows only when productType is fishing and gameHall is non-empty; for
            // example, a slot game with a hall keeps the blank subtitle.
            if (!game.gameHall.isNullOrEmpty() && game.productType == "fishing") {
                casinoGameBinding.subtitleText = game.gameHall
            }
            casinoGameBinding.amountText = game.gameStatus
        }
        casinoGameBinding.rootLayout.setOnClickListener(
            GameClickListener(
                casinoGameBinding,
                activityOrGame,
                mainViewModel,
                casinoViewModel
            )
        )
    }

    companion object {
        fun create(parent: ViewGroup): GameViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = CasinoGameBinding.inflate(inflater, parent, false)
            return GameViewHolder(binding)
        }
    }
}
