/*
 * Lists a game's tables as cells with a single selection tracked by position, and the first table
 * starts out selected. A click records the position, reports the cell to itemClickListener, then
 * redraws every cell so that only one shows as selected.
 */
package app.blockchain.lobby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.ui.binding.BlockChainTableBinding
import bbin.mobile.data.api.lobby.BlockChainResponse

internal class TableListAdapter : RecyclerView.Adapter<TableListAdapter.TableViewHolder>() {
    private var tables = emptyList<BlockChainResponse.Table>()
    var itemClickListener: ViewClickListener? = null
    private var selectedPosition = 0

    override fun getItemCount() = tables.size

    /**
     * Replaces the whole list and redraws all cells; selectedPosition is kept.
     */
    fun setTables(listTable: List<BlockChainResponse.Table>) {
        tables = listTable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TableViewHolder.create(parent, itemClickListener)

    override fun onBindViewHolder(holder: TableViewHolder, position: Int) {
        holder.bind(tables[position])
        // The position is captured at bind time, and the full refresh rebinds both the old and the
        // new selection.
        holder.binding.contentLayout.setOnClickListener {
            selectedPosition = position
            itemClickListener?.onClick(it)
            notifyDataSetChanged()
        }
        holder.binding.contentLayout.isSelected = position == selectedPosition
        // The tag lets the click listener read which table was chosen.
        holder.itemView.tag = tables[position]
    }

    class TableViewHolder(
        val binding: BlockChainTableBinding,
        itemClickListener: ViewClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(table: BlockChainResponse.Table) {
            binding.tableText.text = table.name
        }

        companion object {
            fun create(parent: ViewGroup, itemClickListener: ViewClickListener?) = TableViewHolder(
                BlockChainTableBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), itemClickListener
            )
        }
    }
}
