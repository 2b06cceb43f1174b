/*
 * Lists remittance accounts, each row showing a bank logo loaded by Glide, the account name, and
 * optional payee, message and memo rows. updateRemits replaces the list and the selected id
 * together and redraws every row, and bind checks a row when its id equals that id. A tap sends
 * the row's id to InBankViewModel.updateSelectedIndex, and the checked marks change again only
 * through a later updateRemits.
 */
package app.deposit.hilt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemInBankBinding
import bbin.mobile.data.api.deposit.PayCompanyDisplayResponse.Remit
import bbin.mobile.viewmodel.deposit.InBankViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.game6.`in`.r1.R

class InBankRemitAdapter(private val inBankViewModel: InBankViewModel) :
    RecyclerView.Adapter<InBankRemitAdapter.RemitViewHolder>() {

    private var remits: List<Remit> = emptyList()
    /**
     * A remit is checked only when its id equals this value; for example, selectedId 5 checks the
     * remit with id 5.
     */
    private var selectedId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RemitViewHolder.create(parent)

    override fun getItemCount() = remits.size

    override fun onBindViewHolder(holder: RemitViewHolder, position: Int) {
        holder.bind(remits[position], inBankViewModel, selectedId)
    }

    fun updateRemits(remitList: List<Remit>, selectedId: Int) {
        this.remits = remitList
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    class RemitViewHolder(val binding: ItemInBankBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup) =
                RemitViewHolder(
                    ItemInBankBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
        }

        fun bind(
            remitEntity: Remit,
            inBankViewModel: InBankViewModel,
            selectedId: Int,
        ) {
            Glide.with(binding.ivBank.context)
                .load(remitEntity.img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_bank_default)
                .into(binding.ivBank)
            binding.tvBankValue.text = remitEntity.name
            binding.ibSelect.isChecked = (remitEntity.id == selectedId)
            binding.rootLayout.setOnClickListener {
                // The box is cleared at once, and it shows checked again only when a later
                // updateRemits passes this id and the row is rebound.
                binding.ibSelect.isChecked = false
                inBankViewModel.updateSelectedIndex(remitEntity.id)
            }

            binding.tvNameValue.text = remitEntity.payee
            binding.tvInfoValue.text = remitEntity.message
            binding.tvPSValue.text = remitEntity.memo

            // Each optional row hides when its text is empty; for example, a remit with an empty
            // memo leaves clPSValue GONE while its payee and message rows stay visible if filled.
            binding.clNameValue.visibility = if (remitEntity.payee.isEmpty()) View.GONE else View.VISIBLE
            binding.clInfoValue.visibility = if (remitEntity.message.isEmpty()) View.GONE else View.VISIBLE
            binding.clPSValue.visibility = if (remitEntity.memo.isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
