/*
 * Lists pay-quick orders in a RecyclerView and binds each row through generated data binding,
 * showing the amount with two decimals. setOrders replaces the whole list and redraws it. Each row
 * view is tagged with its Order, so the click listener given to the holder at creation can recover
 * the order from the clicked view.
 */
package app.deposit.payquick.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewClickListener
import bbin.mobile.data.api.deposit.PayQuickEntriesListResponse
import bbin.mobile.viewmodel.deposit.PayQuickViewModel
import app.ui.binding.PayQuickHistoryItemBinding as ItemPayQuickHistoryBinding

class HistoryAdapter(viewModel: PayQuickViewModel) :
  RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

  /**
   * Captured when a holder is created, so holders that already exist keep whichever listener was
   * set at that time.
   */
  var itemClickListener: ViewClickListener? = null
  private val orders = mutableListOf<PayQuickEntriesListResponse.Order>()

  override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
    holder.bind(orders[position])
    holder.itemView.tag = orders[position]
  }

  override fun getItemCount(): Int = orders.size

  fun setOrders(list: List<PayQuickEntriesListResponse.Order>) {
    orders.run {
      clear()
      addAll(list)
      notifyDataSetChanged()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
    return HistoryViewHolder.create(parent, itemClickListener)
  }

  class HistoryViewHolder(
    val binding: ItemPayQuickHistoryBinding,
    itemClickListener: ViewClickListener?
  ) :
    RecyclerView.ViewHolder(binding.root) {
    init {
      // Forwards the click to the listener captured at construction; if it is null, the click is
      // ignored.
      itemView.setOnClickListener { itemClickListener?.onClick(it) }
    }

    companion object {
      fun create(parent: ViewGroup, itemClickListener: ViewClickListener?): HistoryViewHolder {
        val binding: ItemPayQuickHistoryBinding = ItemPayQuickHistoryBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
        return HistoryViewHolder(binding, itemClickListener)
      }
    }

    fun bind(order: PayQuickEntriesListResponse.Order) {
      with(binding) {
        this.order = order
        // An amount of 12.5 shows as 12.50. String.format uses the default locale, so the decimal
        // separator follows it.
        tvAmount.text = String.format("%.2f", order.amount.toDouble())
      }
    }
  }
}
