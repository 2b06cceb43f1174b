/*
 * Shows a category by looking up its display name through mainViewModel.getGameKindName, and marks
 * the root layout as selected when the adapter says so; subclasses may override bind.
 */
package app.lobby.category

import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel
import app.ui.binding.LobbyCategoryBinding

abstract class CategoryViewHolder(open val binding: LobbyCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    open fun bind(
        isInitSelect: Boolean,
        lobby: String,
        mainViewModel: MainViewModel,
        viewModel: CasinoViewModel
    ) {
        val kindStr = mainViewModel.getGameKindName(lobby)
        binding.categoryName.text = kindStr
        binding.rootLayout.isSelected = isInitSelect
    }

}
