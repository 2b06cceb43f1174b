/*
 * Lists the recommended games held in the games property and passes each row's binding to a
 * RecommendViewHolder along with mainViewModel.
 */
package app.lobby.recommend

import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.activity.MainViewModel

abstract class RecommendAdapter(open val mainViewModel: MainViewModel) :
    RecyclerView.Adapter<RecommendViewHolder>() {

    // 遊戲列表
    var games: List<RecommendEntity> = listOf()
        set(gameList) {
            // Assigning a new list redraws every row through notifyDataSetChanged, with no
            // per-item diff.
            field = gameList
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = games.size

    override fun onBindViewHolder(
        holderWithoutV4: RecommendViewHolder,
        position: Int
    ) {
        val gameEntity = games[position]
        holderWithoutV4.bind(gameEntity, mainViewModel)
    }
}
