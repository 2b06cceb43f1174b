/*
 * Reuses RecommendAdapter but ignores the view type and creates every row as a GameHolder with the
 * casino game layout.
 */
package app.casino.game

import android.view.ViewGroup
import app.lobby.recommend.RecommendAdapter
import bbin.mobile.viewmodel.activity.MainViewModel

class CasinoPresenter(override val mainViewModel: MainViewModel) : RecommendAdapter(mainViewModel) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GameHolder.create(parent)

}
