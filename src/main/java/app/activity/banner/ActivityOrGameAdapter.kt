/*
 * Keeps a row list with the activity row first, followed by game rows, and publishes it through an
 * AsyncListDiffer. updateActivities and updateGames each keep the other kind's rows from items and
 * rebuild their own kind. Each then replaces items and submits the list, so banner data and game
 * data refresh independently. onDataChanged fires once the differ has committed a list. Diffing
 * matches games by gameType and the activity row by its ordered gameKind values.
 */
package app.activity.banner

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.api.lobby.ActivityListResponse
import bbin.mobile.data.source.local.lobby.ProductListEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel

abstract class ActivityOrGameAdapter<T>(
    val mainViewModel: MainViewModel,
    val casinoViewModel: CasinoViewModel,
) : RecyclerView.Adapter<GameViewHolderBase<T>>() {

    /**
     * Runs after each submitted list is committed. Reset it with clearOnDataChanged.
     */
    var onDataChanged: (() -> Unit)? = null

    /**
     * Set before the diff finishes, so it can be ahead of differ.currentList. The update methods
     * read it to find the rows they keep.
     */
    var items = listOf<ActivityOrGame>()

    // 清除监听器
    fun clearOnDataChanged() {
        onDataChanged = null
    }

    private enum class ActivityDiffMode { ITEMS, CONTENTS }

    fun updateActivities(list: List<ActivityListResponse.ActivityEntityWithCallback>?) {
        // Locking the adapter stops two updates from both reading the old items and overwriting
        // each other's result.
        synchronized(this) {
            val newList = items.filter {
                it.type == ItemViewType.GAME
            }.toMutableList()
            // A null or empty list removes the activity row. Otherwise the single row goes at
            // index 0, ahead of the games.
            if (!list.isNullOrEmpty()) newList.add(
                0, ActivityOrGame(
                    activity = list,
                    type = ItemViewType.ACTIVITY,
                )
            )
            items = newList

            differ.submitList(newList) {
                onDataChanged?.invoke()
            }
        }
    }

    fun updateGames(gameList: List<ProductListEntity>) {
        synchronized(this) {
            val newList = items.filter {
                it.type == ItemViewType.ACTIVITY
            }.toMutableList()

            // Games are appended in gameList order after any activity row.
            gameList.forEach {
                newList.add(
                    ActivityOrGame(
                        game = it,
                        type = ItemViewType.GAME,
                    )
                )
            }

            items = newList

            differ.submitList(newList) {
                onDataChanged?.invoke()
            }
        }
    }

    private val diffCallback = object : DiffUtil.ItemCallback<ActivityOrGame>() {
        override fun areItemsTheSame(
            oldItem: ActivityOrGame,
            newItem: ActivityOrGame
        ): Boolean {
            // Rows of different types never match, so the !! below only reads the field that the
            // row's type fills.
            if (oldItem.type != newItem.type) return false
            return when (oldItem.type) {
                // Games with equal gameType count as the same item. Changes in their other fields
                // show up as content changes.
                ItemViewType.GAME -> oldItem.game!!.gameType == newItem.game!!.gameType
                ItemViewType.ACTIVITY -> compareActivities(oldItem, newItem, ActivityDiffMode.ITEMS)
            }
        }

        override fun areContentsTheSame(
            oldItem: ActivityOrGame,
            newItem: ActivityOrGame
        ): Boolean {
            if (oldItem.type != newItem.type) return false
            return when (oldItem.type) {
                ItemViewType.GAME -> oldItem.game!! == newItem.game!!
                ItemViewType.ACTIVITY -> compareActivities(
                    oldItem,
                    newItem,
                    ActivityDiffMode.CONTENTS
                )
            }
        }
    }

    private fun compareActivities(
        oldItem: ActivityOrGame,
        newItem: ActivityOrGame,
        mode: ActivityDiffMode
    ): Boolean {
        // 空值处理：双方均为空时视为相同
        if (oldItem.activity.isNullOrEmpty() && newItem.activity.isNullOrEmpty()) return true
        // If only one side is empty, the sizes differ (null versus n) and the result is false.
        // ITEMS compares gameKind sequences in order, so [a, b] versus [b, a] differs. CONTENTS
        // compares whole entities with equals.
        return when (mode) {
            ActivityDiffMode.ITEMS -> {
                if (oldItem.activity?.size != newItem.activity?.size) return false
                oldItem.activity?.map { activity -> activity.entity.gameKind } ==
                        newItem.activity?.map { activity -> activity.entity.gameKind }
            }

            ActivityDiffMode.CONTENTS -> {
                if (oldItem.activity?.size != newItem.activity?.size) return false
                oldItem.activity?.map { activity -> activity.entity } ==
                        newItem.activity?.map { activity -> activity.entity }
            }
        }
    }

    /**
     * This must stay below diffCallback, because initializers run top to bottom. Placed above it,
     * diffCallback would still be null here.
     */
    val differ = AsyncListDiffer(this, diffCallback)
}
