/*
 * Serves a fixed list of fragments to a pager: each position returns the fragment at that index,
 * and the page count is the list size.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.base.BasePagerAdapter

class FragmentListPagerAdapter(fragmentManager: FragmentManager, list: List<Fragment>) :
    BasePagerAdapter(fragmentManager) {

    private val fragments = list

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
