/*
 * Turns a navigation position into a newly created screen fragment by matching it against
 * NavigationPage ordinals. Most pages map straight to one fragment class. Deposit and Payfast
 * first ask ShortcutRoute for the page's open mode, then pick a native fragment or an
 * EventWebFragment page. Offer and PromotionMain read the subscription flag from AppConfig and
 * fall back to an UndoneFragment. Any position without a branch yields a BlankFragment with an
 * empty argument.
 */
package app.ui.base.main

import app.common.NavTarget
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.di.AppConfig
import app.password.editor.FragmentFactory
import app.promotion.keys.MissionCategory
import ui.fragment.home.HomeFragmentHolder
import app.ui.base2.ScreenFragment
import bbin.mobile.ui.fragment.UndoneFragment
import bbin.mobile.ui.fragment.blank.BlankFragment
import bbin.mobile.ui.fragment.deposit.DepositMainFragment
import bbin.mobile.ui.fragment.deposit.quick.PayQuickMainFragment
import bbin.mobile.ui.fragment.member.feedback.FeedBackFragment
import bbin.mobile.ui.fragment.member.message.MessageMainFragment
import bbin.mobile.ui.fragment.member.news.NewsFragment
import bbin.mobile.ui.fragment.member.offer.OfferFragment
import bbin.mobile.ui.fragment.member.trans.TransFragment
import bbin.mobile.ui.fragment.withdrawal.WithdrawalFragment
import com.obverio.aio6.v6.ui.fragment.member.MemberFragment
import com.obverio.aio6.v6.ui.fragment.promotion.PromotionDemoFragment
import com.obverio.aio6.v6.ui.fragment.promotion.PromotionFragment
import event.web.EventWebFragment

class PageFragmentFactory : FragmentFactory {
    /**
     * Branches are checked top to bottom and the first match wins. Because positions are compared
     * with ordinals, reordering or inserting NavigationPage entries shifts which fragment each
     * position gets. A new fragment is built on every call; for example, a position equal to
     * NavigationPage.Home.ordinal always yields a new HomeFragmentHolder.
     */
    override fun createFragment(position: Int, isExistedFragment: Boolean?): ScreenFragment<*, *> {
        return when {
            (position == NavigationPage.Home.ordinal) -> HomeFragmentHolder.newInstance()
            (position == NavigationPage.Promotion.ordinal) -> EventWebFragment.newInstance(NavTarget.promotion.name)
            (position == NavigationPage.Mcenter.ordinal) -> MemberFragment.newInstance(NavigationPage.Mcenter.path)
            (position == NavigationPage.Deposit.ordinal) -> {
                // Only an open mode whose string equals OpenMode.FRAGMENT's toString value shows
                // the native deposit screen; any other result goes to the web deposit page.
                val routeType = ShortcutRoute.openModeFor(ShortcutRoute.Deposit.key)
                if (routeType == ShortcutRoute.OpenMode.FRAGMENT.toString())
                    DepositMainFragment.newInstance(NavigationPage.Deposit)
                else EventWebFragment.newInstance(NavTarget.Deposit.name)
            }

            (position == NavigationPage.Withdrawal.ordinal) -> WithdrawalFragment.newInstance(
                NavigationPage.Withdrawal
            )

            (position == NavigationPage.Payfast.ordinal) -> {
                // Same choice as Deposit, keyed on the PayFast route: FRAGMENT opens
                // PayQuickMainFragment, and anything else opens the web page.
                val routeType = ShortcutRoute.openModeFor(ShortcutRoute.PayFast.key)
                if (routeType == ShortcutRoute.OpenMode.FRAGMENT.toString())
                    PayQuickMainFragment.newInstance(NavigationPage.Payfast)
                else EventWebFragment.newInstance(NavTarget.PayFast.name)
            }

            (position == NavigationPage.MyRakeback.ordinal) -> EventWebFragment.newInstance(NavTarget.Rakeback.name)
            (position == NavigationPage.Offer.ordinal) -> {
                // Subscription is read when the fragment is created, so a change takes effect only
                // on the next call; unsubscribed users get UndoneFragment.
                if (AppConfig.instance.isSubscribed)
                    PromotionFragment.newInstance(NavigationPage.Offer.path, MissionCategory.MISSION.name)
                else UndoneFragment.newInstance(true)
            }
            (position == NavigationPage.Interest.ordinal) -> EventWebFragment.newInstance(NavTarget.Interest.name)
            (position == NavigationPage.MoneySwitch.ordinal) -> TransFragment.newInstance(NavigationPage.MoneySwitch.path)
            (position == NavigationPage.TaldaTor.ordinal) -> EventWebFragment.newInstance(NavTarget.taldaTor.name)
            (position == NavigationPage.CashRecord.ordinal) -> EventWebFragment.newInstance(NavTarget.cashRecord.name)
            (position == NavigationPage.News.ordinal) -> NewsFragment.newInstance(NavigationPage.News.path)
            (position == NavigationPage.UserMsg.ordinal) -> MessageMainFragment.newInstance(NavigationPage.UserMsg.path)
            (position == NavigationPage.Loan.ordinal) -> EventWebFragment.newInstance(NavTarget.Loan.name)
            (position == NavigationPage.Feedback.ordinal) -> FeedBackFragment.newInstance(NavigationPage.Feedback.path)
            (position == NavigationPage.OfferCenter.ordinal) -> OfferFragment.newInstance(NavigationPage.OfferCenter.path)
            (position == NavigationPage.PromotionMain.ordinal) -> {
                // Same subscription check as Offer, but the promotion page is opened with the
                // ACTIVITY category instead of MISSION.
                if (AppConfig.instance.isSubscribed)
                    PromotionFragment.newInstance(NavigationPage.PromotionMain.path, MissionCategory.ACTIVITY.name)
                else UndoneFragment.newInstance(true)
            }
            (position == NavigationPage.PromotionDemo.ordinal) -> PromotionDemoFragment.newInstance()

            else -> BlankFragment.newInstance("")
        }
    }
}
