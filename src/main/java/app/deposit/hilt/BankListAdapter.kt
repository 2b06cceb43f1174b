/*
 * Shows banks in a RecyclerView, each row with the bank's image, name and a check mark, and sends
 * taps to a BankListViewModel. updateBanks swaps in a new list and a selection value, then redraws
 * every row. Each bind passes that value to the holder, which checks the row whose bank id equals
 * it. Tapping a row calls the view model's setTimeLeft with that bank's id.
 */
package app.deposit.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemYourBankBinding
import app.viewmodel.bank.BankListViewModel
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.game6.`in`.r1.R

internal class BankListAdapter(private val yourBankViewModel: BankListViewModel) :
    RecyclerView.Adapter<BankListAdapter.BankViewHolder>() {
    private var banks: List<PayCompanyDisplayResponse.Bank> = listOf()
    /**
     * Stays -1 until updateBanks supplies a value; it is compared with bank ids, not list indices.
     */
    private var selectedPosition = -1

    fun updateBanks(bankList: List<PayCompanyDisplayResponse.Bank>, position: Int) {
        banks = bankList
        selectedPosition = position
        // Refreshes the whole list, since both the data and the checked row may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return banks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BankViewHolder {
        return BankViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BankViewHolder, position: Int) {
        holder.bind(banks[position], yourBankViewModel, selectedPosition)
    }

    internal class BankViewHolder(private val binding: ItemYourBankBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            bankEntity: PayCompanyDisplayResponse.Bank,
            yourBankViewModel: BankListViewModel,
            position: Int
        ) {
            Glide.with(binding.ivBank.context).load(bankEntity.img)
                .transition(DrawableTransitionOptions.withCrossFade()).placeholder(R.drawable.ic_bank_default2).into(binding.ivBank)
            binding.setBankName(bankEntity.name)
            // Here position is the adapter's selection value, matched against the bank id.
            binding.ibSelect.setChecked(bankEntity.id == position)
            // Each bind makes a new listener that holds this row's bank, so a recycled holder
            // reports the bank it now shows.
            binding.bankItem.setOnClickListener(BankSelectListener(yourBankViewModel, bankEntity))
        }

        class BankSelectListener(
            private val viewModel: BankListViewModel, private val bank: PayCompanyDisplayResponse.Bank
        ) :
            View.OnClickListener {
            override fun onClick(view: View) {
                viewModel.setTimeLeft(bank.id)
            }
        }

        companion object {
            fun create(parent: ViewGroup): BankViewHolder {
                return BankViewHolder(
                    ItemYourBankBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }
}
