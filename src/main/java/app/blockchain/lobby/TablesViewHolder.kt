/*
 * Fills the row opened under a selected game with a grid of that game's tables. bind waits for the
 * inner list's layout pass so its width is known, then builds a grid layout manager and a new
 * TableListAdapter carrying the tables and the click listener. It then removes its own layout
 * listener so the setup runs once per bind.
 */
package app.blockchain.lobby

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.ui.binding.BlockChainTablesItemBinding
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.ui.fragment.blockchain.BlockChainGridLayoutManager
import com.game6.`in`.r1.R

internal class TablesViewHolder(
    val binding: BlockChainTablesItemBinding,
    val itemClickListener: ViewClickListener?,
    val context: Context
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(entity: BlockChainResponse.Game) {
        binding.recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Only "v4" sizes the grid to its content: with fewer than nine tables and a
                // measured width, it uses one column per table and half the spare width as
                // extraMargin. For example, width 600 px, 4 tables and items of 100 px give
                // spanCount 4 and extraMargin 100. Any other version uses six columns.
                val layoutManager = if (UI_VERSION == "v4") {
                    var spanCount = 9
                    var extraMargin: Int? = null
                    if (binding.recyclerView.width > 0 && entity.tableList.size < 9) {
                        spanCount = entity.tableList.size
                        val itemWidth = context.resources.getDimensionPixelSize(R.dimen.dp_59)
                        extraMargin = (binding.recyclerView.width - (entity.tableList.size * itemWidth)) / 2
                    }
                    BlockChainGridLayoutManager(context, spanCount, true, extraMargin)
                } else {
                    BlockChainGridLayoutManager(context, 6, true, null)
                }
                val tableListAdapter = TableListAdapter()
                tableListAdapter.setTables(entity.tableList)
                tableListAdapter.itemClickListener = itemClickListener
                binding.recyclerView.adapter = tableListAdapter
                binding.recyclerView.layoutManager = layoutManager
                // Without this removal, every later layout pass would build a new adapter and
                // reset the table selection.
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    companion object {
        // layout variant; the centered nine-column grid is used for "v4" only
        private const val UI_VERSION = "v6"

        /**
         * The listener given here reaches each TableListAdapter built in bind.
         */
        fun create(parent: ViewGroup, itemClickListener: ViewClickListener?, context: Context) =
            TablesViewHolder(
                BlockChainTablesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemClickListener,
                context
            )
    }
}
