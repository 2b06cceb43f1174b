/*
 * Fills a CasinoGameBinding tile from a RecommendEntity and attaches a RecommendClickListener for
 * it.
 */
package app.lobby.recommend

import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import app.ui.binding.CasinoGameBinding

abstract class RecommendViewHolder(open val binding: CasinoGameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(
        gameEntity: RecommendEntity,
        mainViewModel: MainViewModel
    ) {

        binding.buttonText = gameEntity.iconPath
        binding.titleText = gameEntity.appName
        // Unlike GameViewHolder, this shows the hall for every product type, and all four fields
        // are set on every bind, so recycled tiles keep no old values.
        binding.subtitleText = gameEntity.gameHall
        binding.amountText = gameEntity.gameStatus
        binding.rootLayout.setOnClickListener(
            RecommendClickListener(mainViewModel, gameEntity)
        )
    }

}
