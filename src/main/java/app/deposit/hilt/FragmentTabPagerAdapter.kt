/*
 * Feeds a ViewPager a list of fragments, with each tab title taken from a parallel list at the
 * same index.
 */
package app.deposit.hilt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.ui.base.BasePagerAdapter

class FragmentTabPagerAdapter(fragmentManager: FragmentManager) : BasePagerAdapter(fragmentManager) {
    private var fragments: List<Fragment> = mutableListOf()
    private var titles: List<String> = mutableListOf()
    fun setFragmentsAndTitles(fragment: List<Fragment>, titles: List<String>) {
        fragments = fragment
        this.titles = titles
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * POSITION_NONE marks every existing page as gone, so after notifyDataSetChanged the pager
     * rebuilds all pages from the current lists.
     */
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
