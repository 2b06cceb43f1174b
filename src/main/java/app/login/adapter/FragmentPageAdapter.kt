/*
 * Gives ViewPager2 a fixed list of fragments built ahead of time; the page count is the list size.
 */
package app.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPageAdapter(supportFragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragments: List<Fragment>) : FragmentStateAdapter(supportFragmentManager, lifecycle) {
    /**
     * Returns the stored instance rather than a new one, and a position outside the list throws.
     */
    override fun createFragment(position: Int): Fragment = fragments.get(position)
    override fun getItemCount() = fragments.size
}
