/*
 * Binds one saved login to a row. The row shows a copy of the entity whose userName reads
 * "userName@domainCode", a pin image chosen by isPing, and a selected state passed in by the
 * adapter. A click sends the original entity and the current position to the view model.
 */
package app.member.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserAccountBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.member.select.AccountSelectViewModel
import com.game6.`in`.r1.R

class AccountViewHolder(val binding: UserAccountBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): AccountViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val binding: UserAccountBinding = UserAccountBinding.inflate(inflater, parent, false)
            return AccountViewHolder(
                binding
            )
        }
    }

    fun bind(item: UserLoginEntity, viewModel: AccountSelectViewModel, isSelected: Boolean) {
        // The copy changes only userName for display and passes every other field through
        // unchanged. The click handler below still sends the unmodified item.
        binding.setUser(
            UserLoginEntity(
                item.userID,
                "${item.userName}@${item.domainCode}",
                item.domain,
                item.state,
                item.hasPattern,
                item.isPing,
                item.cancelAskPattern,
                item.usePattern,
                item.domainCode
            ))
        binding.setAccountViewModel(viewModel)
        binding.ivPing.background = ContextCompat.getDrawable(
            binding.ivPing.context,
            if (item.isPing)
                R.drawable.btn_pushpin_s
            else
                R.drawable.btn_pushpin_n
        )
        binding.rlUserInfo.isSelected = isSelected
        binding.rlUserInfo.setSafeOnClickListener {
            // adapterPosition is NO_POSITION while the holder is being removed or before layout,
            // and clicks in that state are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION)
                viewModel.selectAccount(item, adapterPosition)
        }
    }
}
