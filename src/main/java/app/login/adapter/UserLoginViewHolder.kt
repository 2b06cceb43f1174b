/*
 * Binds one saved login row: it shows the user as name@domainCode, sets the pin icon and the
 * selected state, and sends clicks to the view model with the row position.
 */
package app.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserLoginItemBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.source.local.login.UserLoginEntity
import bbin.mobile.viewmodel.login.LoginSelectViewModel
import com.game6.`in`.r1.R

class UserLoginViewHolder(val binding: UserLoginItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserLoginEntity, viewModel: LoginSelectViewModel, selectedValue: Boolean) {
        binding.run {
            // A copy is made only for display, so the item later passed to selectUserLogin keeps
            // its plain userName.
            setUser(UserLoginEntity(item.userID, "${item.userName}@${item.domainCode}", item.domain, item.state, item.hasPattern, item.isPing, item.cancelAskPattern, item.usePattern, item.domainCode))
            setViewModel(viewModel)
            // The pushpin drawable reflects isPing: btn_pushpin_s when true, btn_pushpin_n
            // otherwise.
            avatarImage.background = ContextCompat.getDrawable(avatarImage.context, if (item.isPing) R.drawable.btn_pushpin_s else R.drawable.btn_pushpin_n)
            container.isSelected = selectedValue
            container.setSafeOnClickListener {
                // adapterPosition is -1 while the holder is being removed or is not yet laid out,
                // so those clicks are ignored.
                if (adapterPosition != -1) viewModel.selectUserLogin(item, adapterPosition)
            }
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup) = UserLoginViewHolder(UserLoginItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
