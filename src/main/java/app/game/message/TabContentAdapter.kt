/*
 * Renders each inner list of strings as one grid cell, binding that cell to the shared
 * GameMessageTabViewModel. setData swaps in the outer list and redraws everything. Each holder
 * shows the first string as its label and passes the whole group and the view model to the
 * binding's messages and user variables.
 */
package app.game.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameMessageItemBinding
import app.viewmodel.game.message.GameMessageTabViewModel

class TabContentAdapter(
    private val viewModel: GameMessageTabViewModel
) : RecyclerView.Adapter<TabContentAdapter.TabHolder>() {
    private var data = arrayListOf<ArrayList<String>>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) : TabHolder = TabHolder.create(parent)

    override fun onBindViewHolder(holder: TabHolder, position: Int)
        = holder.bind(data[position], viewModel)

    override fun getItemCount()
        = data.size

    /**
     * Keeps the caller's list reference. The outer list sets the cell count, so four groups give
     * four cells.
     */
    fun setData(data: ArrayList<ArrayList<String>>) {
        this.data = data
        notifyDataSetChanged()
    }

    class TabHolder(
        private var binding: GameMessageItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): TabHolder {
                val binding = GameMessageItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TabHolder(binding)
            }
        }

        fun bind(
            item: ArrayList<String>,
            viewModel: GameMessageTabViewModel
        ) {
            binding.apply {
                // Reads index 0, so each inner list needs at least one element. An empty group
                // throws IndexOutOfBoundsException here.
                this.messageText.text = item[0]
                this.user = viewModel
                this.messages = item
            }
        }
    }
}
