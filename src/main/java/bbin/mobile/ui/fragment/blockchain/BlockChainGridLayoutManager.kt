package bbin.mobile.ui.fragment.blockchain

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * The grid of a block-chain game's tables inside a lobby row: with fixed set it leaves scrolling
 * to the row's list; extraMargin, when given, insets the columns from the left so that a short
 * row of tables sits in the middle.
 */
class BlockChainGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val fixed: Boolean,
    private val extraMargin: Int?
) : GridLayoutManager(context, spanCount) {

    override fun canScrollVertically() = !fixed && super.canScrollVertically()

    override fun getPaddingLeft() = super.getPaddingLeft() + (extraMargin ?: 0)
}
