/*
 * Holds a private list of PayBank rows for a RecyclerView; setBanks replaces the list and redraws
 * it. Each bound row tags its view with its PayBank so a click handler can read the bank back from
 * the clicked view.
 */
package app.deposit.payquick.history

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import deposit.bank.adapter.BankViewHolder
import app.binding.ViewClickListener
import bbin.mobile.data.api.deposit.PayBank

class BankListAdapter : RecyclerView.Adapter<BankViewHolder>() {
  /**
   * Read only in onCreateViewHolder, so set it before rows are first created.
   */
  var itemClickListener: ViewClickListener? = null
  private val banks = mutableListOf<PayBank>()

  override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
    holder.bind(banks[position])
    holder.itemView.tag = banks[position]
  }

  override fun getItemCount(): Int = banks.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder =
    BankViewHolder.create(parent, itemClickListener)

  fun setBanks(bankList: List<PayBank>) {
    this.banks.run {
      clear()
      addAll(bankList)
      notifyDataSetChanged()
    }
  }
}
