/*
 * Supplies one GameTabFragment for each label in tabs, in list order, to a FragmentPagerAdapter.
 * The position selects the label that becomes the fragment's first argument, and the second
 * argument is always empty.
 */
package app.game.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GameTabPagerAdapter(
    fm: FragmentManager, behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    private val tabs = arrayListOf(
        "BB視訊",
        "BB體育",
        "NEW BB體育",
        "BB電子",
        "BB彩票"
    )

    override fun getItem(position: Int): Fragment
        = GameTabFragment.newInstance(tabs[position], "")

    override fun getCount()
        = tabs.size
}
