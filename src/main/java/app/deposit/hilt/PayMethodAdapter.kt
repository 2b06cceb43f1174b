/*
 * Shows pay methods as single-choice radio rows in a RecyclerView, remembering the checked row by
 * its list index. `updateMethods` replaces the whole list and the checked index together, then
 * redraws every row. Each bound row sets its radio from that index. Tapping a row reports the row
 * index to `PayMethodViewModel.setTimeLeft`, moves the index to that row and redraws all rows, so
 * the previously checked radio is cleared.
 */
package app.deposit.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.bank.PayMethodViewModel
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import app.ui.binding.PayMethodItemBinding

class PayMethodAdapter(private val payMethodViewModel: PayMethodViewModel) : RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder>() {

    private var payMethods: List<PayCompanyDisplayResponse.PayMethod> = emptyList()
    /**
     * Index into `payMethods`, or `NO_POSITION` (-1) when no row is checked. Holders read and
     * write it directly through the adapter reference passed to `bind`.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION // 紀錄第幾項被選擇

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayMethodViewHolder {
        return PayMethodViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: PayMethodViewHolder, position: Int) {
        holder.bind(payMethods[position], payMethodViewModel, this)
    }

    override fun getItemCount(): Int = payMethods.size

    /**
     * `position` should be a valid index into `methodList` or `NO_POSITION`; any other value
     * leaves every radio unchecked.
     */
    fun updateMethods(methodList: List<PayCompanyDisplayResponse.PayMethod>, position: Int) {
        payMethods = methodList
        selectedPosition = position
        notifyDataSetChanged()
    }

    class PayMethodViewHolder(val binding: PayMethodItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): PayMethodViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = PayMethodItemBinding.inflate(inflater, parent, false)
                return PayMethodViewHolder(binding)
            }
        }

        fun bind(entity: PayCompanyDisplayResponse.PayMethod, payMethodViewModel: PayMethodViewModel, that: PayMethodAdapter) {
            binding.titleText.text = entity.name
            // Recycled views keep their old check state, so it must be recomputed on every bind
            // rather than only set on click.
            binding.radioButton.isChecked = adapterPosition == that.selectedPosition
            binding.rootLayout.setOnClickListener {
                // `adapterPosition` is `NO_POSITION` while the holder is detached or pending a
                // layout pass; clicks then are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    payMethodViewModel.setTimeLeft(adapterPosition)
                    binding.radioButton.isChecked = true
                    that.selectedPosition = adapterPosition

                    // Rebinds every row so each radio re-reads `selectedPosition`. This is what
                    // unchecks the formerly selected row.
                    that.notifyItemRangeChanged(0, that.itemCount)
                }
            }
        }
    }
}
