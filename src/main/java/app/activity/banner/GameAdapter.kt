/*
 * Adapter that shows a mixed list of activity banners and games, reading items from the differ's
 * current list. Each item's type ordinal is used as its view type, onCreateViewHolder maps that
 * number back to a holder class, and binding passes both view models into the holder.
 */
package app.activity.banner

import android.view.ViewGroup
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel

class GameAdapter(
    mainViewModel: MainViewModel,
    casinoViewModel: CasinoViewModel
) : ActivityOrGameAdapter<ActivityOrGame>(mainViewModel, casinoViewModel) {

    override fun onBindViewHolder(holder: GameViewHolderBase<ActivityOrGame>, position: Int) {
        val item: ActivityOrGame = differ.currentList[position]
        holder.bind(item, mainViewModel, casinoViewModel)
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val item: ActivityOrGame = differ.currentList[position]
        return item.type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolderBase<ActivityOrGame> {
        // Only the ACTIVITY ordinal selects the banner holder; any other view type falls through
        // to GameViewHolder.
        return if (viewType == ItemViewType.ACTIVITY.ordinal) {
            ActivityBannerHolder.create(parent)
        } else {
            GameViewHolder.create(parent)
                }
    }
}
