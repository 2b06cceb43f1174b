/*
 * Builds the bottom navigation bar from the footer menu list in baseViewModel and routes taps on
 * it. Built-in entries get a NavigationPage ordinal as item id and a local selector icon. Custom
 * entries get their title's hash code as id and an icon loaded through Glide. observeMainState
 * rebuilds the menu on every footer emission, and the selection listener either shows a child
 * fragment, checks login, or opens a URL. fragmentIds maps each tab's menu order to its item id,
 * is saved across recreation, and must match the current menu for
 * showFragment(fragmentIds[item.order]) to pick the right page.
 */
package com.obverio.aio6.v6.ui.fragment.main

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.core.view.size
import app.analytics.AnalyticsTracker
import app.common.EventObserver
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.password.editor.FragmentFactory
import app.ui.base.main.Hilt_MainTabFragment
import app.ui.base.main.PageFragmentFactory
import bbin.mobile.data.api.login.getEllipsisForLongWords
import bbin.mobile.data.source.local.config.FooterMenuEntity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.game6.`in`.r1.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Locked to portrait through the OrientationLock annotation's option list.
 */
@OrientationLock(option = [Orientation.PORTRAIT])
class MainTabFragment : Hilt_MainTabFragment() {
    /**
     * Item ids in menu order, so the tab at MenuItem.order n maps to fragmentIds[n]. It is filled
     * on each menu build and restored from saved state in onCreate.
     */
    private val fragmentIds: MutableList<Int> = mutableListOf()
    /**
     * Last selected tab other than Service; onResume reports it to AnalyticsTracker again, and
     * onDestroyView clears it.
     */
    private var currentMenuItem: MenuItem? = null
    /**
     * Ensures the selectedTab observer is registered once per view even though footer menus can
     * emit many times; onDestroyView resets it so a new view registers again.
     */
    private var tabObserved = false

    override fun createFragmentFactory(): FragmentFactory = PageFragmentFactory()


    /**
     * Each footer emission reloads the side menu and rebuilds the bar; the tab observer is added
     * only after the first emission, so tab events are handled only once a menu exists.
     */
    override fun observeMainState() {
        super.observeMainState()
        baseViewModel.getFooterMenus().observe(viewLifecycleOwner) {
            mainViewModel.loadSideMenu()
            // A null or empty list keeps whatever menu is already shown.
            if (!it.isNullOrEmpty()) {
                buildMenu(it)
            }
            // 监听点击事件
            if (tabObserved) return@observe
            tabObserved = true
            // An id present in the menu selects that tab. Mcenter without a tab opens the member
            // page when logged in. Any other missing id goes to onLogoutClicked.
            mainViewModel.selectedTab.observe(viewLifecycleOwner, EventObserver { id ->
                if (viewDataBinding.navView.menu.children.filter { item -> item.itemId == id }.count() > 0) {
                    // check exists of id
                    selectTab(id)
                } else if (id == NavigationPage.Mcenter.ordinal) {
                    // The login LiveData value may be null, and null is handled like false.
                    when (baseViewModel.getLoginState().value) {
                        true -> {
                            navController?.navigate(R.id.action_mainTabFragment_to_memberFragment)
                        }
                        else -> {
                            mainViewModel.onLogoutClicked()
                        }
                    }
                } else {
                    mainViewModel.onLogoutClicked()
                }
            })
        }
        // Only a true event acts, routing through the Profile shortcut key with the remaining
        // arguments null.
        baseViewModel.getRalleToPromptEvent().observe(viewLifecycleOwner, EventObserver {
            if (it) mainViewModel.handleRoute(ShortcutRoute.Profile.key, null, null, null)
        })
        // Only 0 and 1 change anything: 1 relabels the MoneySwitch tab with recycle_balance, 0
        // with trans, both passed through getEllipsisForLongWords(4). Other values leave the title
        // as it is.
        mainViewModel.selectedMenuIndex.observe(viewLifecycleOwner) {
            if (it == 0 || it == 1) {
                val menu = viewDataBinding.navView.menu
                for (index in 0 until menu.size) {
                    val item = menu.getItem(index)
                    if (item.itemId == NavigationPage.MoneySwitch.ordinal) {
                        item.title = when (it) {
                            1 -> getString(R.string.recycle_balance)
                            else -> getString(R.string.trans)
                        }.getEllipsisForLongWords(4)
                    }
                }
            }
        }
    }

    // go to home page
    fun selectHomeTab() {
        // Goes through the same selection listener as a user tap.
        viewDataBinding.navView.selectedItemId = NavigationPage.Home.ordinal
    }


    /**
     * Menu order follows list order: entry n is added with order n, which the listener relies on
     * when it indexes fragmentIds by item.order.
     */
    private fun buildMenu(menus: List<FooterMenuEntity>?) {
        if (menus.isNullOrEmpty()) {
            return
        }
        // Clearing first keeps repeated emissions from adding duplicate items.
        viewDataBinding.navView.menu.clear()
        menus.forEachIndexed { index, menu ->
            var title = menu.title.getEllipsisForLongWords(4)
            // Custom entries keep this hash id. Built-in entries overwrite it with an ordinal. A
            // non-custom entry whose item matches no path below also keeps the hash and the empty
            // selector icon.
            var id: Int = menu.title.hashCode()
            var nextDrawable = R.drawable.selector_nav_empty
            // Only the exact string "Y" marks an entry as custom.
            val isCustom = menu.isCustom == "Y"
            if (isCustom) {
                // The item is added before the image request starts so findItem(id) can locate it
                // when the drawable arrives.
                viewDataBinding.navView.menu.add(0, id, index, title)
                val drawableCrossFadeFactory =
                    DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                val requestBuilder = Glide.with(this).load(menu.iconUrl).transition(
                    DrawableTransitionOptions.withCrossFade(drawableCrossFadeFactory)
                )
                // A CustomTarget is used because the icon belongs to a MenuItem, not a View; the
                // empty selector shows while loading and on error.
                requestBuilder.placeholder(R.drawable.selector_nav_empty)
                    .error(R.drawable.selector_nav_empty).into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            // The safe call skips the update when the item no longer exists, for
                            // example after a later rebuild cleared the menu.
                            viewDataBinding.navView.menu.findItem(id)?.icon = resource
                        }

                        // Nothing is done here, so the last set icon stays on the item.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            // On failure the icon is reset to the empty selector through the
                            // item's icon setter.
                            viewDataBinding.navView.menu.findItem(id)?.setIcon(R.drawable.selector_nav_empty)
                        }
                    })
            } else {
                // Maps the entry's item path to a fixed ordinal id and matching icon, so built-in
                // tabs have stable ids across rebuilds.
                when (menu.item) {
                    NavigationPage.Home.path -> {
                        id = NavigationPage.Home.ordinal
                        nextDrawable = R.drawable.selector_ic_home
                    }
                    NavigationPage.Promotion.path -> {
                        id = NavigationPage.Promotion.ordinal
                        nextDrawable = R.drawable.selector_ic_promotion
                    }
                    NavigationPage.Service.path -> {
                        id = NavigationPage.Service.ordinal
                        nextDrawable = R.drawable.selector_ic_service
                    }
                    NavigationPage.Mcenter.path -> {
                        id = NavigationPage.Mcenter.ordinal
                        nextDrawable = R.drawable.selector_ic_login
                    }
                    NavigationPage.Deposit.path -> {
                        id = NavigationPage.Deposit.ordinal
                        nextDrawable = R.drawable.selector_ic_deposit
                    }
                    NavigationPage.Withdrawal.path -> {
                        id = NavigationPage.Withdrawal.ordinal
                        nextDrawable = R.drawable.selector_ic_withdraw
                    }
                    NavigationPage.Payfast.path -> {
                        id = NavigationPage.Payfast.ordinal
                        nextDrawable = R.drawable.selector_ic_payfast
                    }
                    NavigationPage.MyRakeback.path -> {
                        id = NavigationPage.MyRakeback.ordinal
                        nextDrawable = R.drawable.selector_ic_rakeback
                    }
                    NavigationPage.Offer.path -> {
                        id = NavigationPage.Offer.ordinal
                        nextDrawable = R.drawable.selector_ic_welfare
                    }
                    NavigationPage.Interest.path -> {
                        id = NavigationPage.Interest.ordinal
                        nextDrawable = R.drawable.selector_ic_inwallet
                    }
                    NavigationPage.MoneySwitch.path -> {
                        id = NavigationPage.MoneySwitch.ordinal
                        nextDrawable = R.drawable.selector_ic_trans_money
                    }
                    NavigationPage.TaldaTor.path -> {
                        id = NavigationPage.TaldaTor.ordinal
                        nextDrawable = R.drawable.selector_ic_bet_list
                    }
                    NavigationPage.CashRecord.path -> {
                        id = NavigationPage.CashRecord.ordinal
                        nextDrawable = R.drawable.selector_ic_dealing_list
                    }
                    NavigationPage.News.path -> {
                        id = NavigationPage.News.ordinal
                        nextDrawable = R.drawable.selector_ic_news
                    }
                    NavigationPage.UserMsg.path -> {
                        id = NavigationPage.UserMsg.ordinal
                        nextDrawable = R.drawable.selector_ic_message
                    }
                    NavigationPage.Login.path -> {
                        id = NavigationPage.Login.ordinal
                        nextDrawable = R.drawable.selector_ic_login
                    }
                    NavigationPage.Logout.path -> {
                        id = NavigationPage.Logout.ordinal
                        nextDrawable = R.drawable.selector_ic_login
                    }
                    NavigationPage.Join.path -> {
                        id = NavigationPage.Join.ordinal
                        nextDrawable = R.drawable.selector_ic_join
                    }
                    NavigationPage.Loan.path -> {
                        id = NavigationPage.Loan.ordinal
                        nextDrawable = R.drawable.selector_ic_loan
                    }
                    NavigationPage.Feedback.path -> {
                        id = NavigationPage.Feedback.ordinal
                        nextDrawable = R.drawable.selector_ic_feedback
                    }
                    NavigationPage.OfferCenter.path -> {
                        id = NavigationPage.OfferCenter.ordinal
                        nextDrawable = R.drawable.selector_ic_discount
                    }
                    NavigationPage.PromotionMain.path -> {
                        id = NavigationPage.PromotionMain.ordinal
                        nextDrawable = R.drawable.selector_ic_promotion
                    }
                    NavigationPage.PromotionDemo.path -> {
                        id = NavigationPage.PromotionDemo.ordinal
                        nextDrawable = R.drawable.selector_ic_promotion
                    }

                }
                // The order argument is the list index, which later becomes MenuItem.order.
                viewDataBinding.navView.menu.add(0, id, index, title)
                    ?.setIcon(nextDrawable)
            }
        }

        // fragmentIds is rebuilt on every build so it follows the current menu order. The child
        // fragment cache is cleared only on the first build.
        if (viewDataBinding.navView.menu.size > 0) {
            fragmentIds.clear()
            // True only until the end of the first build calls setFirstMainTab(false), so the
            // child fragment cache is cleared just once.
            if (baseViewModel.isFirstMainTab()) {
                childFragments.clear()
            }
            val menu = viewDataBinding.navView.menu
            // Example: entries [Home, Service, Deposit] give fragmentIds [Home.ordinal,
            // Service.ordinal, Deposit.ordinal], so a tap on Deposit (order 2) shows
            // fragmentIds[2].
            for (item in menu) {
                fragmentIds.add(item.itemId)
            }
        }

        // 底部菜单点击事件
        viewDataBinding.navView.setOnNavigationItemSelectedListener { item ->
            navigateToTab(item.itemId)
            // In the API hall group, Home shows clApiBottom and makes navView invisible, keeping
            // its space. Mcenter hides both, and navView is gone. Elsewhere navView is simply
            // visible.
            when (item.itemId) {
                NavigationPage.Home.ordinal -> {
                    viewDataBinding.navView.isVisible = true
                    if (baseViewModel.isApiHallGroup()) {
                        viewDataBinding.clApiBottom.isVisible = true
                        viewDataBinding.navView.isInvisible = true
                    }
                }
                NavigationPage.Mcenter.ordinal -> {
                    viewDataBinding.navView.isVisible = true
                    if (baseViewModel.isApiHallGroup()) {
                        viewDataBinding.clApiBottom.isVisible = false
                        viewDataBinding.navView.isGone = true
                    }
                }
                else -> {
                    viewDataBinding.navView.isVisible = true
                }
            }

            if (item.itemId != NavigationPage.Service.ordinal) {
                // 不计算在线客服的埋点
                currentMenuItem = item
            }
            // Reports the tab's position, id and title on every tap, Service included.
            AnalyticsTracker.showTab(item.order, item.itemId, item.title.toString())
            when (item.itemId) {
                NavigationPage.Home.ordinal,
                NavigationPage.Promotion.ordinal,
                NavigationPage.Payfast.ordinal,
                NavigationPage.PromotionMain.ordinal,
                NavigationPage.PromotionDemo.ordinal -> {
                    // These tabs need no login; returning true marks the item selected.
                    showFragment(fragmentIds[item.order])
                    return@setOnNavigationItemSelectedListener true
                }
                NavigationPage.Service.ordinal -> {
                    // Returning false leaves the previous tab highlighted while the service URL
                    // opens.
                    openUrl(baseViewModel.getOnlineServiceUrlLiveData().value)
                    return@setOnNavigationItemSelectedListener false
                }
                NavigationPage.Offer.ordinal,
                NavigationPage.Interest.ordinal,
                NavigationPage.MoneySwitch.ordinal,
                NavigationPage.TaldaTor.ordinal,
                NavigationPage.CashRecord.ordinal,
                NavigationPage.News.ordinal,
                NavigationPage.UserMsg.ordinal,
                NavigationPage.Mcenter.ordinal,
                NavigationPage.Deposit.ordinal,
                NavigationPage.Withdrawal.ordinal,
                NavigationPage.MyRakeback.ordinal,
                NavigationPage.Loan.ordinal,
                NavigationPage.Feedback.ordinal,
                NavigationPage.OfferCenter.ordinal -> {
                    // Login-gated pages. The branch falls through to the final return true, so the
                    // item is marked selected whether the check shows the fragment or navigates to
                    // login.
                    mainViewModel.checkLogin(loginEvent = {
                        showFragment(fragmentIds[item.order])
                    }, notLoginEvent = {
                        mainViewModel.navigate(R.id.action_mainTabFragment_to_loginFragment)
                    })
                }
                // Login and Logout both go to onLogoutClicked and are marked selected.
                NavigationPage.Login.ordinal -> {
                    mainViewModel.onLogoutClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                NavigationPage.Logout.ordinal -> {
                    mainViewModel.onLogoutClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                NavigationPage.Join.ordinal -> {
                    mainViewModel.onJoinClicked()
                    return@setOnNavigationItemSelectedListener true
                }
                else -> {
                    menus?.firstOrNull { it.title.hashCode() == item.itemId }?.let {
                        if (it.link.startsWith("http://") || it.link.startsWith("https://")) {
                            openUrl(it.link)
                        } else {
                            openUrl("http://" + it.link)
                        }
                        return@setOnNavigationItemSelectedListener false
                    } ?: return@setOnNavigationItemSelectedListener true
                }
            }
            return@setOnNavigationItemSelectedListener true
        }

        // Restores the saved selection only if that id is still in the rebuilt menu, then applies
        // the Home or Mcenter visibility for the saved id directly.
        if (baseViewModel.isApiHallGroup()) { // 为了保存其状态(点选值没变)
            viewDataBinding.apply {
                val menu = this.navView.menu
                if (menu.children.filter { item -> item.itemId == baseViewModel.getCurrentSelectItemId() }.count() > 0) {
                    // check exists of id
                    this.navView.selectedItemId = baseViewModel.getCurrentSelectItemId()
                }
                when (baseViewModel.getCurrentSelectItemId()) {
                    NavigationPage.Home.ordinal -> {
                        viewDataBinding.clApiBottom.isVisible = true
                        viewDataBinding.navView.isInvisible = true
                    }
                    NavigationPage.Mcenter.ordinal -> {
                        viewDataBinding.clApiBottom.isGone = true
                        viewDataBinding.navView.isGone = true
                    }
                }
            }
        }

        // 底部菜单初始化
        if (baseViewModel.isFirstMainTab()) {
            // The flag is cleared before selecting Home, so later builds take the restore branch
            // below.
            baseViewModel.setFirstMainTab(false)
            selectHomeTab()
        } else {
            // A saved id is reselected only when no unhandled selectedTab event is pending and the
            // id is not -1, so a pending event decides the tab instead.
            val event = mainViewModel.selectedTab.value
            if ((event == null || event.hasBeenHandled) && baseViewModel.getCurrentSelectItemId() != -1)
                selectTab(baseViewModel.getCurrentSelectItemId())
        }
    }

    /**
     * Has the same effect as a tap: it goes through the selection listener when the id exists in
     * the menu.
     */
    fun selectTab(id: Int) {
        viewDataBinding.navView.selectedItemId = id
    }

    private fun navigateToTab(id: Int) {
    }

    /**
     * Restores the order-to-id list saved in onSaveInstanceState under "fragmentsID". A missing or
     * empty list leaves it empty until the next menu build.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            fragmentIds.clear()
            val list = it.getIntegerArrayList("fragmentsID")
            if (!list.isNullOrEmpty()) {
                fragmentIds += list
            }
        }
    }

    /**
     * Reset before the view goes away: the stored item belongs to the old view's menu, and
     * tabObserved must be false so the next observeMainState registers the tab observer again.
     */
    override fun onDestroyView() {
        currentMenuItem = null
        tabObserved = false
        AnalyticsTracker.clearCategory()
        super.onDestroyView()
    }

    /**
     * Re-reports the last non-Service tab when the screen returns, with trackGeneral set to false.
     */
    override fun onResume() {
        super.onResume()
        currentMenuItem?.let {
            AnalyticsTracker.showTab(it.order, it.itemId, it.title.toString(), trackGeneral = false)
        }
    }

    /**
     * Writes the list only when it has entries. Otherwise onCreate finds no list and fragmentIds
     * stays empty until buildMenu refills it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (fragmentIds.isNotEmpty()) {
            outState.putIntegerArrayList("fragmentsID", ArrayList(fragmentIds))
        }
        super.onSaveInstanceState(outState)
    }
}
