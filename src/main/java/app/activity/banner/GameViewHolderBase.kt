/*
 * Base holder that keeps the data binding, uses its root as the item view, and requires subclasses
 * to bind an item together with both view models.
 */
package app.activity.banner

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel

abstract class GameViewHolderBase<T>(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(item: T, mainViewModel: MainViewModel, casinoViewModel: CasinoViewModel)
}
