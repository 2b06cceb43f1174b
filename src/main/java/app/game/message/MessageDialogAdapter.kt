/*
 * Lists message strings in a RecyclerView, with each row bound both to its text and to a shared
 * GameMessageDetailHandler. setItems replaces the list and redraws every row. The holder sets the
 * title text directly and also passes the same string and the handler into the binding's message
 * and model variables for the layout's own expressions.
 */
package app.game.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GameMessageDialogBinding
import app.viewmodel.game.message.GameMessageDetailHandler

class MessageDialogAdapter(
    private val viewModel: GameMessageDetailHandler
) : RecyclerView.Adapter<MessageDialogAdapter.MessageHolder>() {
    private var items: ArrayList<String> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int): MessageHolder
        = MessageHolder.create(parent)

    override fun getItemCount(): Int
        = items.size

    override fun onBindViewHolder(holder: MessageHolder, position: Int)
        = holder.bind(items[position], viewModel)

    /**
     * Keeps the given ArrayList itself rather than a copy, so changes the caller makes later
     * appear only after another notify.
     */
    fun setItems(data: ArrayList<String>) {
        this.items = data
        notifyDataSetChanged()
    }

    class MessageHolder(
        private var binding: GameMessageDialogBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): MessageHolder {
                val binding = GameMessageDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return MessageHolder(binding)
            }
        }

        fun bind(
            item: String,
            viewModel: GameMessageDetailHandler
        ) {
            // The same string fills titleText and the message variable, so both parts of the row
            // always show one item.
            binding.apply {
                this.titleText.text = item
                this.model = viewModel
                this.message = item
            }
        }
    }
}
