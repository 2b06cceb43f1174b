/*
 * Provides a pager with two tabs, each a NewsTabFragment that receives its tab title. The page
 * count follows the tabs list.
 */
package app.news.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NewsPagerAdapter(
    fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    var tabs = arrayListOf("最新消息","歷史消息")

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment {
        // NewsTabFragment compares this title with R.string.news to pick its list.
        return NewsTabFragment.newInstance(tabs[position], "")
    }
}
