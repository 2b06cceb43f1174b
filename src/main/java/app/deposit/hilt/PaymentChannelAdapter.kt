/*
 * Lists payment channels in a RecyclerView with one selected button at a time. New lists go
 * through an AsyncListDiffer using PaymentChannelDiffCallback. submitChannels selects the first
 * channel again and rebinds every row once the list is committed. The clickDebouncer lambda moves
 * the selected state from the previous view to the tapped one, records its index and passes the
 * view on to the listener set by setItemClickListener.
 */
package app.deposit.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import app.navigation.ThrottledClickListener
import app.ui.binding.BankChannelItemBinding
import bbin.mobile.data.api.deposit.PaymentChannel

internal class PaymentChannelAdapter() :
    RecyclerView.Adapter<PaymentChannelAdapter.PaymentChannelViewHolder>() {
    private val diffCallback = PaymentChannelDiffCallback()
    private val differ = AsyncListDiffer(this, diffCallback)
    private var itemClickListener: ViewClickListener? = null
    // Position of the most recently bound item
    private var boundPosition: Int? = null
    /**
     * An index into differ.currentList; 0 selects the first channel and -1 selects none.
     */
    private var selectedPosition = 0
    private var selectedView: View? = null
    private val clickDebouncer =
        ThrottledClickListener(clickUnit = 300) { view: View ->
            selectedView?.isSelected = false
            // The clicked view's tag holds its PaymentChannel, so its position in the current list
            // is the tapped row.
            selectedPosition = differ.currentList.indexOf(view.tag as PaymentChannel)
            view.isSelected = true
            selectedView = view
            itemClickListener?.let { it.onClick(view) }
        }

    fun setItemClickListener(listener: ViewClickListener?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PaymentChannelViewHolder {
        return PaymentChannelViewHolder.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: PaymentChannelViewHolder, position: Int) {
        boundPosition = position
        holder.bind(differ.currentList[position])
        // The tag lets the shared click handler find which channel a button belongs to.
        holder.binding.btnChannel.tag = differ.currentList[position]
        holder.binding.btnChannel.setOnClickListener(clickDebouncer)
        holder.binding.btnChannel.isSelected = position == selectedPosition
        // Kept so the next tap can clear this row's selected state without a rebind.
        if (position == selectedPosition) selectedView = holder.itemView
    }

    /** No channel chosen: none is marked until one is tapped. */
    fun clearSelection() {
        selectedView = null
        selectedPosition = -1
        // Rebinding every row makes each one compare its position with -1 and drop its selected
        // state.
        notifyItemRangeChanged(0, itemCount)
    }

    fun submitChannels(list: List<PaymentChannel>) {
        selectedPosition = 0
        selectedView = null
        // The refresh runs in the commit callback, so itemCount and the bound items come from the
        // new list.
        differ.submitList(list) { notifyItemRangeChanged(0, itemCount) }
    }

    class PaymentChannelDiffCallback : DiffUtil.ItemCallback<PaymentChannel>() {
        /**
         * The same id means the same channel; full equality then decides whether its row needs
         * rebinding.
         */
        override fun areItemsTheSame(oldItem: PaymentChannel, newItem: PaymentChannel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PaymentChannel, newItem: PaymentChannel): Boolean {
            return oldItem == newItem
        }
    }

    class PaymentChannelViewHolder(
        val binding: BankChannelItemBinding, listener: ViewClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(channel: PaymentChannel) {
            binding.btn.setText(channel.name)
        }

        companion object {
            fun create(
                parent: ViewGroup, listener: ViewClickListener?
            ): PaymentChannelViewHolder {
                return PaymentChannelViewHolder(
                    BankChannelItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), listener
                )
            }
        }
    }
}
