/*
 * Supplies the three pages of the sign promotion pager: daily, reward, and, at position 2, the
 * explanation page, which is the only page given the CDN domain.
 */
package app.promotion.sign.reward

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SignPagerAdapter(fragment: Fragment, private val cdnDomain: String) :
    FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int { return 3 }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SignPromotionDailyFragment.newInstance()
            1 -> SignPromotionRewardFragment()
            else -> SignExplanationFragment().newInstance(cdnDomain)
        }
    }
}
