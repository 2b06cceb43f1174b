/*
 * Shows bank names as selectable rows and highlights the one equal to the current selection. The
 * owner pushes the names and the selected name together through updateBankNames, which redraws
 * every row. A tap only reports the name to InBankViewModel.setBankName, so the highlight moves
 * when the owner calls updateBankNames again with the new selection.
 */
package app.deposit.hilt

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BankNameBinding
import bbin.mobile.viewmodel.deposit.InBankViewModel
import com.game6.`in`.r1.R

class InBankNameAdapter(private val inBankViewModel: InBankViewModel) : RecyclerView.Adapter<InBankNameAdapter.BankNameViewHolder>() {

    private var bankNames: List<String> = emptyList()
    /**
     * Compared by plain string equality in bind, so two equal names in the list would both be
     * highlighted.
     */
    private var selectedBank = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BankNameViewHolder.create(parent)

    override fun getItemCount() = bankNames.size

    override fun onBindViewHolder(holder: BankNameViewHolder, position: Int) {
        holder.bind(bankNames[position], inBankViewModel, selectedBank)
    }

    fun updateBankNames(listBankName: List<String>, strSelected: String) {
        this.bankNames = listBankName
        this.selectedBank = strSelected
        notifyDataSetChanged()
    }


    class BankNameViewHolder(private val binding: BankNameBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup) =
                BankNameViewHolder(BankNameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        fun bind(strBankName: String, inBankViewModel: InBankViewModel, strSelected: String) {
            val context = binding.root.context
            binding.setBankName(strBankName)
            // Both branches set text colour and tint, because a recycled holder keeps the styling
            // of its previous row.
            if (strBankName == strSelected) {
                binding.textBankName.setTextColor(ContextCompat.getColor(context, R.color.white))
                binding.rootLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue_32A7FF))
            } else {
                binding.textBankName.setTextColor(ContextCompat.getColor(context, R.color.text_color))
                binding.rootLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            }

            binding.rootLayout.setOnClickListener {
                inBankViewModel.setBankName(strBankName)
            }
        }
    }
}
