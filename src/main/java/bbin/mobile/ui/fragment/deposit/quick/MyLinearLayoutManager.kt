package bbin.mobile.ui.fragment.deposit.quick

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager whose own scrolling can be turned off, for a list laid out inside a
 * scroll view that scrolls it instead.
 */
class MyLinearLayoutManager(context: Context?, private val scrollEnabled: Boolean) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
