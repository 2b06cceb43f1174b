/*
 * Shows games in a two-column list through an AsyncListDiffer and can open a TABLE row that lists
 * a selected game's tables. selectGame inserts that row after the selected game's row pair and
 * records the selection, and submitGames replaces the list and drops the selection.
 * selectedGameType and previousGameType are read by the diff callback, getItemViewType and
 * onBindViewHolder, so both are set before each submitList.
 */
package app.blockchain.lobby

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import bbin.mobile.data.api.lobby.BlockChainResponse

internal class BlockChainGameAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val diffCallback = object : DiffUtil.ItemCallback<BlockChainResponse.Game>() {
        // Rows match by gameName, so any two TABLE rows count as the same item.
        override fun areItemsTheSame(
            oldItem: BlockChainResponse.Game,
            newItem: BlockChainResponse.Game
        ) = oldItem.gameName == newItem.gameName

        // A row counts as unchanged only if its gameType is neither the new nor the old selection
        // and the selection actually changed; otherwise it is rebound, which redraws its dividers.
        // Selecting the same game again rebinds every row.
        override fun areContentsTheSame(
            oldItem: BlockChainResponse.Game,
            newItem: BlockChainResponse.Game
        ) = oldItem.gameType == newItem.gameType
            && oldItem.gameName == newItem.gameName
            && oldItem.gameType != selectedGameType
            && oldItem.gameType != previousGameType
            && selectedGameType != previousGameType
    }
    private val differ = AsyncListDiffer(this, diffCallback)
    var itemClickListener: ViewClickListener? = null
    var tableClickListener: ViewClickListener? = null
    var submitCallback: (() -> Unit)? = null
    /**
     * Empty means no selection; previousGameType holds the value from before the latest submit.
     */
    private var selectedGameType = ""
    private var previousGameType = ""
    private var categoryTagType = CategoryTagType.NO_CATEGORY

    override fun getItemCount() = differ.currentList.size

    /**
     * Example: six games, game 2 selected, and a TABLE row at 4 carrying its gameType. targetIndex
     * is 4 and selectedIndex is 2, so parity flips from position 5 and the game there, formerly at
     * 4, stays GAME_LEFT. Without a TABLE row both indexes are equal.
     */
    override fun getItemViewType(position: Int) = if (differ.currentList[position].gameName == ItemViewType.TABLE.name) {
        ItemViewType.TABLE.ordinal
    } else {
        val targetIndex = differ.currentList.indexOfLast { it.gameType == selectedGameType }
        val selectedIndex = differ.currentList.indexOfFirst { it.gameType == selectedGameType }
        if (targetIndex != selectedIndex
            && position >= targetIndex
        ) {
            if (position % 2 == 1) {
                ItemViewType.GAME_LEFT.ordinal
            } else {
                ItemViewType.GAME_RIGHT.ordinal
            }
        } else {
            if (position % 2 == 0) {
                ItemViewType.GAME_LEFT.ordinal
            } else {
                ItemViewType.GAME_RIGHT.ordinal
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TablesViewHolder -> {
                holder.bind(differ.currentList[position])
            }

            is GameLeftViewHolder -> {
                // Only the first row of the selected gameType is highlighted, and the tag hands
                // the bound game to click handlers.
                val selectedIndex =
                    differ.currentList.indexOfFirst { it.gameType == selectedGameType }
                holder.bind(differ.currentList[position], selectedIndex == position, categoryTagType)
                holder.itemView.tag = differ.currentList[position]
            }

            is GameRightViewHolder -> {
                val selectedIndex =
                    differ.currentList.indexOfFirst { it.gameType == selectedGameType }
                holder.bind(differ.currentList[position], selectedIndex == position, categoryTagType)
                holder.itemView.tag = differ.currentList[position]
            }
        }
    }

    /**
     * Game rows get itemClickListener and table rows get tableClickListener; any type other than
     * TABLE or GAME_LEFT becomes a right holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ItemViewType.TABLE.ordinal) {
            TablesViewHolder.create(parent, tableClickListener, context)
        } else {
            if (viewType == ItemViewType.GAME_LEFT.ordinal) {
                GameLeftViewHolder.create(parent, itemClickListener, context)
            } else {
                GameRightViewHolder.create(parent, itemClickListener, context)
            }
        }
    }

    /**
     * With clear, previousGameType also ends up empty, so selected equals previous and every row
     * rebinds; without clear, only rows of the old selection rebind. The adapter always ends with
     * no selection.
     */
    fun submitGames(listGame: List<BlockChainResponse.Game>, category: CategoryTagType, clear: Boolean) {
        if (clear) {
            this.selectedGameType = ""
        }
        this.categoryTagType = category
        val newList = listGame.toMutableList() // copy into a new list so the differ receives a new instance
        previousGameType = selectedGameType
        selectedGameType = ""
        differ.submitList(newList) {
            // runs once the differ has committed the new list
            submitCallback?.invoke()
        }
    }

    fun clearSubmitCallback() {
        submitCallback = null
    }

    /**
     * Returns the TABLE row's index, or -1 if gameType is absent (nothing is submitted) or if its
     * game has at most one table (the selection is cleared and the copy is still submitted).
     */
    fun selectGame(gameType: String, gameList: List<BlockChainResponse.Game>): Int {
        val newList = gameList.toMutableList() // copy into a new list so the differ receives a new instance
        val insertAtIndex: Int
        var resultIndex = -1
        val type = newList.indexOfFirst { it.gameType == gameType }
        if (type == -1) {
            return -1
        }
        // Inserts after the game's row: an odd index is the right column, so the next index is
        // used; an even index skips its right partner unless it is the lone last item. Size 6:
        // index 2 or 3 gives 4. Size 5: index 4 gives 5.
        insertAtIndex = if ((type == newList.size - 1 && newList.size % 2 == 1)|| type % 2 == 1) {
            type + 1
        } else {
            type + 2
        }
        if (type < newList.size) {
            if (newList[type].tableList.size > 1) {
                val safeIndex = if (insertAtIndex > newList.size) {
                    newList.size
                } else {
                    insertAtIndex
                }
                previousGameType = selectedGameType
                selectedGameType = gameType
                // a game with several tables gets a TABLE entry listing them
                newList.add(
                    safeIndex,
                    BlockChainResponse.Game(
                        newList[type].gameKind,
                        newList[type].nickName,
                        newList[type].gameType,
                        ItemViewType.TABLE.name,
                        newList[type].iconPath,
                        newList[type].link,
                        newList[type].isNew,
                        newList[type].tableList,
                        newList[type].traditionLink
                    )
                )
                resultIndex = safeIndex
            } else {
                previousGameType = selectedGameType
                selectedGameType = ""
            }
        } else {
            resultIndex = insertAtIndex
        }
        differ.submitList(newList)
        return resultIndex
    }

    fun currentSelectedGameType(): String = selectedGameType
}
