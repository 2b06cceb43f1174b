/*
 * Holds the balance rows for a RecyclerView and binds each one through BalanceViewHolder, passing
 * the same shared game kind to every row. updateBalances replaces the whole list, can append one
 * extra fixed row, and then redraws every row.
 */
package app.ui.home.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.data.source.local.balance.BalanceEntity

class BalanceAdapter : RecyclerView.Adapter<BalanceViewHolder>() {
    private var balances: MutableList<BalanceEntity> = mutableListOf()
    private var gameKind: String = ""

    override fun onBindViewHolder(holder: BalanceViewHolder, position: Int) {
        holder.bind(balances[position], gameKind)
    }

    override fun getItemCount(): Int {
        return balances.size
    }

    /**
     * Copies data element by element into the adapter's own list. When transGameKind is non-blank,
     * one row built from literal values is appended, so 3 balances give 4 rows; a blank value adds
     * nothing.
     */
    fun updateBalances(data: List<BalanceEntity>, transGameKind: String) {
        balances.clear()
        for (item in data) {
            balances.add(item)
        }

        if (transGameKind.isNotBlank()) {
            balances.add(
                BalanceEntity(
                    "-1",
                    "guest",
                    "-1",
                    "-1",
                    "",
                    "",
                    "",
                    "",
                    false
                )
            )
        }
        gameKind = transGameKind
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BalanceViewHolder {
        return BalanceViewHolder.create(parent)
    }
}
