/*
 * Wraps a ViewPager2, either the one passed in or a new one built from the given view's context,
 * and forwards adapter, orientation, current page and tag settings to it. Listeners given to
 * addCallback are attached to the pager, remembered in a list and registered, so clearCallbacks
 * can later unregister every one of them.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.view.ViewGroup

class ViewPagerController(view: ViewGroup, viewPager: ViewPager2?) {
    private val pager: ViewPager2 = viewPager ?: ViewPager2(view.context)
    private var pageCallbacks: MutableList<PageChangeListener> = mutableListOf()

    fun setAdapter(adapter: RecyclerView.Adapter<*>)
    {
        pager.adapter = adapter
    }

    fun setOrientation(value: Int)
    {
        pager.orientation = value
    }

    fun clearCallbacks() {
        // Unregisters each listener added through addCallback; the list itself is left unchanged.
        pageCallbacks.forEach {
            pager.unregisterOnPageChangeCallback(it)
        }
    }

    fun setOffscreenPageLimit(x: Int) {
        // Zero or negative input falls back to the default, so 0 gives
        // OFFSCREEN_PAGE_LIMIT_DEFAULT, while 3 stays 3.
        pager.offscreenPageLimit = if(x <= 0) ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT else x
    }

    fun getPager(): ViewPager2 {
        return pager
    }

    fun setCurrentPage(page: Int, animated: Boolean) {
        pager.setCurrentItem(page, animated)
    }

    fun addCallback(listener: PageChangeListener) {
        listener.attach(pager)
        pageCallbacks.add(listener)
        pager.registerOnPageChangeCallback(listener)
    }

    fun setTag(value: String) {
        pager.tag = value
    }

    fun getTag(): String {
        return pager.tag.toString()
    }
}
