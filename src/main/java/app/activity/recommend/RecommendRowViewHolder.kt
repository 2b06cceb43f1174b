/*
 * Draws one titled row with a nested horizontal list and a button that opens the casino screen for
 * the row's game kind. bind takes either a recommended game list or one activity and uses its game
 * kind for both the title and the button. It then installs a new ActivityListAdapter on the inner
 * list with the shared view pool. The layout manager and list settings are set once in init and
 * kept across binds.
 */
package app.activity.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.list.ActivityListAdapter
import app.common.AppExtraKey
import app.common.HomeTab
import app.ui.binding.LayoutRecommendRowBinding
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class RecommendRowViewHolder(val binding: LayoutRecommendRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Looked up through itemView rather than through the binding.
     */
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rvRecommendRow)
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

    init {
        recyclerView.apply {
            setHasFixedSize(true)
            // Keeps the inner horizontal list out of the outer list's nested scrolling.
            isNestedScrollingEnabled = false
            layoutManager = this@RecommendRowViewHolder.layoutManager
            itemAnimator = DefaultItemAnimator()
        }
    }

    fun bind(
        recommendList: List<RecommendEntity>? = null,
        activity: ActivityListResponse.ActivityEntity? = null,
        recycledViewPool: RecyclerView.RecycledViewPool,
        mainViewModel: MainViewModel,
        recommendIndex: Int? = null,
        type: String
    ) {
        var categoryTab: String = ""
        // The kind comes from the first recommended game, so an empty recommendList throws at
        // get(0); with no list, activity must be non-null.
        val gameKind = recommendList?.get(0)?.gameKind ?: activity!!.gameKind
        // categoryTab stays empty except on the AllActivity tab.
        if (type == HomeTab.AllActivity.name) categoryTab = "activity"
        // The handler captures this bind's gameKind and categoryTab.
        binding.actionButton.setOnClickListener {
            val bundle = bundleOf(
                AppExtraKey.GameKind.name to gameKind,
                AppExtraKey.CasinoCategoryTab.name to categoryTab
            )
            mainViewModel.navigate(R.id.casinoFragment, bundle)
        }
        // A new adapter is made on every bind, and it uses the game list first if both are passed.
        recyclerView.adapter = ActivityListAdapter(recommendList, activity, mainViewModel)
        recyclerView.setRecycledViewPool(recycledViewPool)
        val index = recommendIndex?.toString() ?: ""
        val bindTitle = mainViewModel.getGameKindName(gameKind)
        // Falls back to the raw game kind when the view model gives an empty name, and then drops
        // the index; a name "Slots" with index 2 gives "Slots2".
        binding.setTitle(if (bindTitle.isEmpty()) gameKind else bindTitle + index)
    }

    companion object {
        fun create(parent: ViewGroup): RecommendRowViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)

            val binding: LayoutRecommendRowBinding =
                LayoutRecommendRowBinding.inflate(layoutInflater, parent, false)
            return RecommendRowViewHolder(binding)
        }
    }
}
