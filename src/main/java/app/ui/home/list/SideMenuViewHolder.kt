/*
 * Binds one side-menu row and sends its click, chosen by the entry's item key, either to the view
 * model or to the clear-cache callback.
 */
package app.ui.home.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.common.ShortcutRoute
import app.ui.binding.SideMenuItemBinding
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.viewmodel.activity.MainViewModel

class SideMenuViewHolder(
    private val binding: SideMenuItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(parent: ViewGroup): SideMenuViewHolder {
            val binding = SideMenuItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SideMenuViewHolder(binding)
        }
    }

    fun bind(
        item: SideMenuEntity,
        mainViewModel: MainViewModel,
        webviewDirSize: String,
        onClearCacheItemClick: (context: Context) -> Unit
    ) {
        binding.setSideMenuEntity(item)

        // The else branch hides the size text, because a recycled holder may have shown it for the
        // clear-cache row.
        if (item.item == ShortcutRoute.ClearCache.key) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = webviewDirSize
        } else {
            binding.titleText.visibility = View.GONE
        }

        binding.button.setOnClickListener { view ->
            if(adapterPosition != RecyclerView.NO_POSITION) {
                AnalyticsTracker.trackSideMenu(adapterPosition, item)
            }

            // OtherAccount and the default branch close the drawer first, while ClearCache and
            // DalraRix leave it open.
            when (item.item) {
                ShortcutRoute.OtherAccount.key -> {
                    mainViewModel.setDrawerOpen(false)
                    mainViewModel.onSideMenuClicked(item)
                }

                ShortcutRoute.ClearCache.key -> {
                    onClearCacheItemClick(view.context)
                }

                ShortcutRoute.DalraRix.key -> {
                    mainViewModel.onDalraRixClicked()
                }

                else -> {
                    mainViewModel.setDrawerOpen(false)

                    // A row counts as H5 only when isCustom is "Y" and the link starts with
                    // "http", which also matches "https". An entry with "Y" and the link "/promo"
                    // gives false.
                    val isH5 = item.isCustom == "Y" && item.link.startsWith("http")
                    mainViewModel.handleRoute(item.item, item.link, isH5, item.title)
                }
            }
        }
    }
}
