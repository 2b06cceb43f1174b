/*
 * Lists side-menu entries and gives each row the view model, the webview directory size text and
 * the clear-cache callback. Only the clear-cache row shows the size, and setWebviewDirSize
 * refreshes that row alone.
 */
package app.ui.home.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.FileUtils
import app.common.ShortcutRoute
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class SideMenuAdapter(
    private val mainViewModel: MainViewModel
) : RecyclerView.Adapter<SideMenuViewHolder>() {
    private var items: List<SideMenuEntity> = listOf()
    private var webviewDirSize = ""

    /**
     * Deletes the app's private "webview" directory. Only when the delete succeeds does it measure
     * the folder again, push the new size into the row and show a completion warning, so a failed
     * delete leaves the old size on screen.
     */
    private val onClearCacheClick: (context: Context) -> Unit = { context ->
        val dir = context.getDir("webview", Context.MODE_PRIVATE)

        val success = FileUtils.deleteFile(dir)
        if (success) {
            val size = FileUtils.getFolderSize(dir)
            setWebviewDirSize(FileUtils.formatFileSize(size))
            mainViewModel.showWarningEvent(context.getString(R.string.clear_cache_completed))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SideMenuViewHolder, position: Int) {
        holder.bind(items[position], mainViewModel, webviewDirSize, onClearCacheClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SideMenuViewHolder {
        return SideMenuViewHolder.create(parent)
    }

    fun setItems(data: List<SideMenuEntity>) {
        items = data
        notifyDataSetChanged()
    }

    fun setWebviewDirSize(size: String) {
        webviewDirSize = size

        // Only the first clear-cache entry is refreshed; if there is none, the size is stored and
        // nothing is redrawn.
        val clearCacheIndex = items.indexOfFirst { it.item == ShortcutRoute.ClearCache.key }

        if (clearCacheIndex != -1) {
            notifyItemChanged(clearCacheIndex)
        }
    }
}
