/*
 * Shows a list of PayBank entries in a RecyclerView and marks the chosen row through the item
 * view's selected state. submitList hands each new list to an AsyncListDiffer, which computes the
 * diff off the main thread and later replaces currentList. getItemCount and onBindViewHolder both
 * read that same list, so they always agree. A row tap goes to the listener set with
 * setItemClickListener, which receives the view and position.
 */
package deposit.bank.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewSelectListener
import bbin.mobile.data.api.deposit.PayBank
import com.game6.`in`.r1.R

class BankListAdapter() : RecyclerView.Adapter<BankViewHolder>() {

    val diffCallback = BankDiffCallback()
    /**
     * The differ owns the displayed list, and every read in this adapter goes through its
     * currentList rather than a separate copy.
     */
    val bankDiffer = AsyncListDiffer(this, diffCallback)

    private var itemSelectListener: ViewSelectListener? = null

    fun setItemClickListener(itemClickListener: ViewSelectListener) {
        this.itemSelectListener = itemClickListener
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(bankDiffer.currentList[position])

        holder.itemView.tag = bankDiffer.currentList[position].id
        holder.itemView.setBackgroundResource(R.drawable.bg_deposit_bank_item)
        // Selection is shown only through this flag against the item background. Nothing here
        // changes it on a tap, so a new selection has to arrive as a new list with updated PayBank
        // flags.
        holder.itemView.isSelected = bankDiffer.currentList[position].isSelected

        holder.itemView.setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(p0: View) {
                // Reports the row's current adapter position; the bank's id is
                // available on the view's tag.
                val currentPosition = holder.adapterPosition
                // A row that is being removed or is not yet laid out reports NO_POSITION, and the
                // tap is dropped.
                if (currentPosition == RecyclerView.NO_POSITION) return
                itemSelectListener?.onSelect(p0, currentPosition)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        // The holder is given a null listener, so its own rootLayout click handler forwards
        // nothing.
        return BankViewHolder.create(parent, null)
    }

    override fun getItemCount(): Int {
        return bankDiffer.currentList.size
    }

    fun submitList(list: List<PayBank>){
        bankDiffer.submitList(list)
    }

    /**
     * The same id means the same row. A row is rebound only when its selection flag changes, so
     * other field changes under the same id and flag are not redrawn.
     */
    class BankDiffCallback() : DiffUtil.ItemCallback<PayBank>() {
        override fun areItemsTheSame(oldItem: PayBank, newItem: PayBank): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PayBank, newItem: PayBank): Boolean =
            oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
    }

}
