/*
 * Wraps the casino game layout binding as a RecommendViewHolder; create inflates it against the
 * parent without attaching, because RecyclerView attaches rows itself.
 */
package app.casino.game

import android.view.LayoutInflater
import android.view.ViewGroup
import app.lobby.recommend.RecommendViewHolder
import app.ui.binding.CasinoGameBinding

class GameHolder(override val binding: CasinoGameBinding) : RecommendViewHolder(binding) {

    companion object {
        fun create(parent: ViewGroup): GameHolder =
            GameHolder(CasinoGameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
