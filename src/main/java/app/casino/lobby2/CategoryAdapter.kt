/*
 * Passes the casino list, both view models and the game kind unchanged to the shared lobby
 * CategoryAdapter, and changes only row creation, which always builds a LobbyHolder.
 */
package app.casino.lobby2

import android.view.ViewGroup
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel

class CategoryAdapter(
    casinoList: List<String>,
    mainViewModel: MainViewModel,
    casinoViewModel: CasinoViewModel,
    gameKind: String
) :
    app.lobby.category.CategoryAdapter(casinoList, mainViewModel, casinoViewModel, gameKind) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LobbyHolder.create(parent)

}
