/*
 * Feeds one horizontal row with either a plain list of recommended games or a single activity
 * followed by its games. The mode is fixed at construction, and a non-null recommendList wins over
 * activity. In activity mode, position 0 is the banner, and position n from 1 up maps to
 * gameList[n - 1]. Each of those games is rewrapped as a RecommendEntity so the game holder can
 * bind it. The holder classes chosen by getItemViewType and onCreateViewHolder are what the casts
 * in onBindViewHolder rely on.
 */
package app.activity.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.HomeTab
import app.di.AppConfig
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.activity.MainViewModel

class ActivityListAdapter(
    private val recommendList: List<RecommendEntity>? = null,
    private val activity: ActivityListResponse.ActivityEntity? = null,
    private val viewModel: MainViewModel
) :
    RecyclerView.Adapter<BaseActivityViewHolder>() {
    override fun onBindViewHolder(holder: BaseActivityViewHolder, position: Int) {
        // In recommendList mode every position is a game, matching getItemViewType.
        if (recommendList != null) {
            val viewHolder = holder as CasinoGameViewHolder
            val recommendEntity = recommendList[position]
            viewHolder.bind(
                item = ActivityOrGame(game = recommendEntity),
                mainViewModel = viewModel,
                HomeTab.Recommend
            )
        } else if (activity != null) {
            // Position 0 gets ACTIVITY from getItemViewType, so onCreateViewHolder made a banner
            // holder for it.
            if (position == 0) {
                val viewHolder = holder as ActivityBannerViewHolder
                viewHolder.bind(
                    item = ActivityOrGame(activity = activity),
                    mainViewModel = viewModel,
                    HomeTab.AllActivity
                )
            } else {
                if (activity.gameList != null) {
                    // Positions past 0 get a game holder; each game's own gameKind falls back to
                    // the activity's, and gameNo and demoVer are left as empty strings.
                    val viewHolderGame = holder as CasinoGameViewHolder
                    // the activity's games come after the banner at position 0
                    viewHolderGame.bind(
                        ActivityOrGame(
                            game = RecommendEntity(
                                seriesName = "Activity",
                                tag = AppConfig.instance.separator,
                                name = activity.gameList!![position - 1].name,
                                appName = activity.gameList!![position - 1].name,
                                gameNo = "",
                                gameKind = activity.gameList!![position - 1].gameKind
                                    ?: activity.gameKind,
                                externalID = activity.gameList!![position - 1].externalID,
                                demoVer = "",
                                gameType = activity.gameList!![position - 1].gameType,
                                iconPath = activity.gameList!![position - 1].iconPath,
                            )
                        ), viewModel, HomeTab.AllActivity
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        val itemCount: Int?
        if (recommendList != null) {
            itemCount = recommendList.size
        } else if (activity != null) {
            // A null gameList gives 0 items, so even the banner is hidden; three games give 4
            // items, the banner plus the games.
            itemCount = (activity.gameList?.size)?.plus(1)
        } else {
            // With neither a list nor an activity the row is empty.
            itemCount = null
        }
        return itemCount ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Without recommendList, position 0 is ACTIVITY even when activity is null, but then
        // getItemCount is 0 and no position is asked for.
        return if (recommendList != null) {
            ItemType.GAME.ordinal
        } else {
            when (position) {
                0 -> ItemType.ACTIVITY.ordinal
                else -> ItemType.GAME.ordinal
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup, viewType: Int
    ): BaseActivityViewHolder {
        // Enum ordinals serve as view type ids; any type other than ACTIVITY gets a game holder.
        return if (viewType == ItemType.ACTIVITY.ordinal) ActivityBannerViewHolder.create(viewGroup) else CasinoGameViewHolder.create(viewGroup)
    }
}
