/*
 * Feeds the dialog's pager three fixed pages: 0 is progress, 1 is reward, and any other position
 * is explanation, the only page that gets the CDN domain.
 */
package app.promotion.reward

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AutoPromotionPagerAdapter(
    fragment: Fragment,
    val cdnDomain: String
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MissionProgressFragment()

        1 -> RewardFragment()

        else -> ExplanationFragment().newInstance(cdnDomain)
    }

    override fun getItemCount(): Int = 3
}
