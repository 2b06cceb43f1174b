/*
 * Common base so one adapter can hold both banner and game holders. Each subclass binds an
 * ActivityOrGame with the shared view model and the tab it appears under.
 */
package app.activity.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.HomeTab
import bbin.mobile.viewmodel.activity.MainViewModel

abstract class BaseActivityViewHolder(open val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: ActivityOrGame, mainViewModel: MainViewModel, recommendTabType: HomeTab)
}
