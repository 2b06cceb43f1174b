/*
 * Hosts the main screen's toolbar, two side drawers and navigation host, and adjusts them as
 * view-model state changes. The inherited view model and binding carry state between methods.
 * Toolbar config events first reset the toolbar and then apply a per-type layout, a per-style
 * colour scheme and login-based visibility, in that order. The full-screen flag re-lays out the
 * logo and title separately. Clicks on toolbar and drawer buttons go to navigation pops, drawer
 * opens or view-model routes. One-shot events from the view model open a route or a dialog that
 * logs the user out.
 */
package com.obverio.aio6.v6.ui.activity

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import app.di.AppConfig
import app.analytics.AnalyticsTracker
import app.util.getDimen
import app.common.EventObserver
import app.common.NavigationPage
import app.common.ShortcutRoute
import app.dialog2.GoToNewAppDialog
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.source.local.config.SideMenuEntity
import bbin.mobile.ui.fragment.deposit.DepositMainFragment
import bbin.mobile.ui.fragment.member.trans.TransFragment
import com.obverio.aio6.v6.ui.fragment.game.GameFragment
import com.obverio.aio6.v6.ui.fragment.main.drawer.BottomDrawerView
import com.game6.`in`.r1.R

class MainActivity : Hilt_MainActivity() {

    private var popupWindow: GoToNewAppDialog? = null

    override fun getSiteId(): String = "6"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the drawer view already exists when the base class's
        // onCreate runs. The three observers below are registered only after super.onCreate has
        // returned.
        bottomDrawerBinding = BottomDrawerView(this)
        super.onCreate(savedInstanceState)

        observeFullScreenState()
        observeUrlDialogs()
        observeNavigationRequests()
    }

    override fun onDestroy() {
        // Dismisses any open dialog and drops the reference before the base class tears down.
        // Without this, the dialog would outlive its activity window.
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroy()
    }

    override fun onBalanceUpdated(balance: Double) {
        // Runs after super, so it copies whatever text super.onBalanceUpdated left in the right
        // drawer's total view. The toolbar therefore shows that formatted text rather than the raw
        // balance argument, which is not read here.
        super.onBalanceUpdated(balance)
        viewDataBinding.toolbar.tvApiBalance.text = viewDataBinding.drawerRight.tvTotalBalanceContent.text
    }

    override fun showAccountName() {
        // Writes the same account string into both the left drawer and the toolbar, so the two
        // always match after this call.
        val account = mainViewModel.getAccount()
        val binding = viewDataBinding
        binding.drawerLeft.tvDrawerAccount.text = account
        binding.toolbar.tvApiAccount.text = account
    }

    override fun switchTransMode(isTransferEnabled: Boolean) {
        val sideMenuValue = mainViewModel.sideMenu.value
        // A null or empty menu becomes a fresh empty list. In that case the mapping below yields
        // an empty list, and setSideMenu receives an empty menu. Otherwise the LiveData's own list
        // is cast and edited, so the change is visible through sideMenu.value even before
        // setSideMenu runs.
        val sideMenu: MutableList<SideMenuEntity> = if (sideMenuValue.isNullOrEmpty()) {
            arrayListOf()
        } else {
            mainViewModel.sideMenu.value as MutableList<SideMenuEntity>
        }
        val binding = viewDataBinding

        if (isTransferEnabled) {
            // postValue delivers the index asynchronously on the main thread, so observers see 1
            // only after this method returns. Transfer enabled shows the free-transfer button and
            // hides the normal transfer button.
            mainViewModel.selectedMenuIndex.postValue(1)
            binding.drawerRight.btnFreeTrans.visibility = View.VISIBLE
            binding.drawerRight.btnTrans.visibility = View.GONE

            // The side menu is updated in place; the mapped list takes the entry just written
            val newSideMenu = sideMenu.mapIndexed { index, item ->
                if (item.item == "money_switch") {
                    // Example: an entry at index 3 with item "money_switch" is replaced by a new
                    // entity. The new entity keeps that entry's isCustom, item and link, puts
                    // AppConfig.separator in the first two slots and takes the recycle_balance
                    // label. Entries at every other index are passed through unchanged.
                    sideMenu.set(
                        index,
                        SideMenuEntity(
                            AppConfig.separator,
                            AppConfig.separator,
                            item.isCustom,
                            item.item,
                            item.link,
                            getString(R.string.recycle_balance)
                        )
                    )
                    sideMenu[index]
                } else item
            }
            mainViewModel.setSideMenu(newSideMenu)
        } else {
            // The mirror of the branch above: index 0 is selected, the normal transfer button is
            // shown, and the label for "money_switch" entries becomes the trans string.
            mainViewModel.selectedMenuIndex.postValue(0)
            binding.drawerRight.btnFreeTrans.visibility = View.GONE
            binding.drawerRight.btnTrans.visibility = View.VISIBLE

            // The side menu is updated in place; the mapped list takes the entry just written
            val newSideMenu = sideMenu.mapIndexed { index, item ->
                if (item.item == "money_switch") {
                    sideMenu.set(
                        index,
                        SideMenuEntity(
                            AppConfig.separator,
                            AppConfig.separator,
                            item.isCustom,
                            item.item,
                            item.link,
                            getString(R.string.trans)
                        )
                    )
                    sideMenu[index]
                } else item
            }
            mainViewModel.setSideMenu(newSideMenu)
        }
    }

    override fun setupToolbar() {
        val binding = viewDataBinding.toolbar

        // The API area starts hidden. The full-screen observer below is what makes it visible
        // again.
        binding.apiRight.visibility = View.GONE

        // The logo is sized from the dp_133 and dp_41 dimension resources and centred.
        // observeFullScreenState later swaps these params for new ones on every emission.
        val layoutParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            width = getDimen(R.dimen.dp_133)
            height = getDimen(R.dimen.dp_41)
            gravity = Gravity.CENTER
        }

        binding.ivLogo.layoutParams = layoutParams
        binding.tvTitle.gravity = Gravity.CENTER
    }

    override fun observeToolbarConfig() {
        // Each config emission rebuilds the whole toolbar. A common reset comes first, then the
        // type branch, then the style branch, then the login override. A later step can overwrite
        // an earlier one.
        toolbarViewModel.toolBarConfig.observe(this) { config ->
            val binding = viewDataBinding
            onToolbarConfigChanged(config)

            // Hides every child of the toolbar row and resets the title width. Each type branch
            // then only turns on the views it needs, without having to hide what an earlier config
            // showed.
            binding.toolbar.tlMain.forEach { it.visibility = View.GONE }
            binding.toolbar.appbar.visibility = View.VISIBLE
            binding.toolbar.tvTitle.layoutParams.width = getDimen(R.dimen.dp_150)
            binding.btnCloseFullScreen.visibility = View.GONE
            // Clears the flag on every emission. Only MAIN and LEAVE set it back to true, and only
            // for the API hall group.
            toolbarViewModel.setVisible(false)

            when (config.type) {
                ToolBarType.MAIN -> {
                    binding.toolbar.ivLogo.visibility = View.GONE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = getString(R.string.app_name)
                    }
                    binding.toolbar.btnLeftDrawer.visibility = View.VISIBLE
                    // balanceVisibilityValue hides the balance for the API hall group. In that
                    // case setVisible(true) below applies instead.
                    binding.toolbar.tvBalance.visibility = balanceVisibilityValue()
                    binding.toolbar.btnLeftDrawer.setBackgroundResource(R.drawable.ic_btn_navbar_function_n)
                    binding.toolbar.tvBalance.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.normal_text_v1))
                    if (mainViewModel.isApiHallGroup()) {
                        toolbarViewModel.setVisible(true)
                    }
                }

                ToolBarType.BACK -> {
                    binding.toolbar.btnToolbarBack.visibility = View.VISIBLE
                    binding.toolbar.btnToolbarBack.setBackgroundResource(R.drawable.ic_chevron_left_black_24dp)
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.visibility = balanceVisibilityValue()
                    binding.toolbar.tvBalance.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                }

                ToolBarType.GONE -> {
                    // Hides the whole app bar. Only the balance text colour is still set, so it is
                    // ready when a later config shows the bar again.
                    binding.toolbar.appbar.visibility = View.GONE
                    binding.toolbar.tvBalance.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                }

                ToolBarType.ONLY_BACK -> {
                    binding.toolbar.btnToolbarBack.visibility = View.VISIBLE
                    binding.toolbar.btnToolbarBack.setBackgroundResource(R.drawable.ic_chevron_left_black_24dp)
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                        // Widens the title to dp_250. This is the only branch that overrides the
                        // dp_150 width set in the reset above.
                        layoutParams.width = getDimen(R.dimen.dp_250)
                    }
                    binding.toolbar.tvBalance.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                }

                ToolBarType.ONLY_TITLE -> {
                    binding.toolbar.btnToolbarBack.visibility = View.GONE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.visibility = View.GONE
                }

                ToolBarType.LEAVE -> {
                    binding.toolbar.btnToolbarBack.visibility = View.VISIBLE
                    binding.toolbar.btnToolbarBack.setBackgroundResource(R.drawable.ic_leave)
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.apply {
                        visibility = balanceVisibilityValue()
                        setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                    }
                    if (mainViewModel.isApiHallGroup()) {
                        toolbarViewModel.setVisible(true)
                    }
                }

                ToolBarType.ONLY_LEAVE -> {
                    binding.toolbar.btnToolbarBack.apply {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.ic_leave)
                    }
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.apply {
                        visibility = View.GONE
                        setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                    }
                }

                ToolBarType.MEMBER_CENTER -> {
                    binding.toolbar.btnToolbarBack.visibility = View.GONE
                    binding.toolbar.btnToolbarHome.visibility = View.VISIBLE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.apply {
                        visibility = balanceVisibilityValue()
                        setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                    }
                }

                ToolBarType.MEMBER_BACK_HOME -> {
                    binding.toolbar.btnToolbarBack.visibility = View.VISIBLE
                    binding.toolbar.btnToolbarHome.visibility = View.VISIBLE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.visibility = View.GONE
                    binding.toolbar.btnToolbarBack.setBackgroundResource(R.drawable.ic_chevron_left_black_24dp)
                    // This status-bar colour holds only when the style is neither COMMON nor
                    // MEMBER, because those style branches below set their own colour afterwards.
                    window.statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.white)
                }

                ToolBarType.MEMBER_BACK_HOME_BALANCE -> {
                    binding.toolbar.btnToolbarBack.visibility = View.VISIBLE
                    binding.toolbar.btnToolbarHome.visibility = View.VISIBLE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.visibility = balanceVisibilityValue()
                    binding.toolbar.btnToolbarBack.setBackgroundResource(R.drawable.ic_chevron_left_black_24dp)
                    binding.toolbar.tvBalance.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                }

                ToolBarType.ONLY_CLOSE -> {
                    binding.toolbar.btnToolbarBack.visibility = View.GONE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                    binding.toolbar.btnToolbarClose.visibility = View.VISIBLE
                }

                ToolBarType.TITLE_BALANCE -> {
                    binding.toolbar.btnToolbarBack.visibility = View.GONE
                    binding.toolbar.btnToolbarHome.visibility = View.GONE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.apply {
                        visibility = balanceVisibilityValue()
                        setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                    }
                }

                ToolBarType.BACK_TITLE_FULLSCREEN -> {
                    binding.toolbar.btnToolbarBack.apply {
                        visibility = View.VISIBLE
                        setBackgroundResource(R.drawable.ic_chevron_left_black_24dp)
                    }
                    binding.toolbar.btnToolbarHome.visibility = View.GONE
                    binding.toolbar.tvTitle.apply {
                        visibility = View.VISIBLE
                        text = config.title
                    }
                    binding.toolbar.tvBalance.visibility = View.GONE
                    binding.toolbar.tvFullScreen.apply {
                        visibility = View.VISIBLE
                        setTextColor(ContextCompat.getColor(this@MainActivity, R.color.white))
                    }
                    // The app bar background and status-bar colour set here are also replaced if
                    // the style branch below matches COMMON or MEMBER.
                    binding.toolbar.appbar.setBackgroundResource(R.drawable.color_bar_main)
                    window.statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.blue_theme)
                    // Forwards the config's own full-screen flag with the one-argument form. The
                    // toolbar buttons below use the two-argument form with true as the second
                    // value.
                    toolbarViewModel.postPairState(config.isFullScreen)
                }

                else -> {}
            }

            when (config.style) {
                ToolBarStyle.COMMON -> {
                    binding.toolbar.appbar.setBackgroundResource(R.color.red_theme_toolbar)
                    // On API 23 and above, the translucent status flag is cleared and the window
                    // is asked to draw the system bar background. This lets statusBarColor take
                    // effect, and the light-status-bar flag is set as well. Older versions only
                    // receive the colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        with(window) {
                            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.red_theme_toolbar)
                            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                    } else {
                        window.statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.red_theme_toolbar)
                    }
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }

                ToolBarStyle.MEMBER -> {
                    binding.toolbar.appbar.setBackgroundResource(R.color.member_center_toolbar)
                    // Same sequence as the COMMON style, with the member-centre colour used for
                    // both the app bar and the status bar.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        with(window) {
                            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.member_center_toolbar)
                            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                        }
                    } else {
                        window.statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.member_center_toolbar)
                    }
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }

                else -> {}
            }

            // Runs last, so it overrides the balance visibility chosen by the type branch. A false
            // login result hides the balance and the logout button, keeping their layout space
            // because INVISIBLE is used. A true result shows the logout button only. A null result
            // leaves both views as the type branch left them.
            val isLogin = mainViewModel.loginResult.value
            if (isLogin != null) {
                if (!isLogin) {
                    binding.toolbar.tvBalance.visibility = View.INVISIBLE
                    binding.drawerLeft.btnLogout.visibility = View.INVISIBLE
                } else {
                    binding.drawerLeft.btnLogout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun setupClickListeners() {
        val binding = viewDataBinding

        binding.toolbar.btnLeftDrawer.setOnClickListener {
            // Prepares and refreshes the left drawer's content before opening it, so the drawer
            // does not slide in showing stale entries. The drawer is opened by looking up the
            // drawerLeft view.
            prepareLeftDrawer()
            refreshLeftDrawer()
            binding.drawerLayout.openDrawer(findViewById<View>(R.id.drawerLeft))
            AnalyticsTracker.trackSideBarScreen()
        }

        binding.toolbar.btnToolbarBack.setOnClickListener {
            // Back and close both pop one destination off the nav host's back stack, so they
            // behave the same apart from their icons.
            findNavController(R.id.nav_host_fragment).popBackStack()
        }
        binding.toolbar.btnToolbarClose.setOnClickListener {
            findNavController(R.id.nav_host_fragment).popBackStack()
        }

        binding.toolbar.btnToolbarHome.setOnClickListener {
            // Pops back to mainTabFragment while keeping it, because inclusive is false. It then
            // selects the Home tab by its enum ordinal, so the tab bar matches the destination.
            findNavController(R.id.nav_host_fragment).popBackStack(R.id.mainTabFragment, false)
            mainViewModel.selectTab(NavigationPage.Home.ordinal)
        }

        binding.toolbar.tvBalance.setOnClickListener {
            binding.drawerLayout.openDrawer(findViewById<View>(R.id.drawerRight))
            AnalyticsTracker.trackBalanceScreen()
        }
        binding.toolbar.tvFullScreen.setOnClickListener {
            // The toolbar button enters full screen and the overlay button leaves it. Both pass
            // true as the second argument.
            toolbarViewModel.postPairState(true, true)
        }
        binding.btnCloseFullScreen.setOnClickListener {
            toolbarViewModel.postPairState(false, true)
        }

        binding.drawerLeft.btnCloseDrawer.setOnClickListener {
            binding.drawerLayout.closeDrawers()
        }
        binding.drawerRight.btnCloseDrawer.setOnClickListener {
            binding.drawerLayout.closeDrawers()
        }
        binding.drawerRight.btnDeposit.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Skips the route when the user is already depositing. That means either a
            // DepositMainFragment is shown, or a GameFragment whose URL equals the
            // "online_deposite" URL. For example, a GameFragment with any other URL still routes
            // to the deposit shortcut.
            val fragment = currentFragment()
            if (fragment is GameFragment) {
                if (fragment.gameUrl() != mainViewModel.getUrlByKey("online_deposite")) {
                    mainViewModel.handleRoute(ShortcutRoute.Deposit.key, null, null, null)
                }
            } else if (fragment !is DepositMainFragment) {
                mainViewModel.handleRoute(ShortcutRoute.Deposit.key, null, null, null)
            }
        }
        binding.drawerRight.btnRefreshBalance.setOnClickListener {
            // The progress bar is shown here. This method never hides it, so the code handling the
            // refreshed balance must do that.
            binding.drawerRight.progressBar.visibility = View.VISIBLE
            mainViewModel.refreshBalance()
        }
        binding.drawerRight.btnTrans.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            // Both transfer buttons lead to the same destination. The check avoids pushing a
            // second TransFragment on top of one already shown.
            if (currentFragment() !is TransFragment) {
                findNavController(R.id.nav_host_fragment).navigate(R.id.transFragment)
            }
        }
        binding.drawerRight.btnFreeTrans.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            if (currentFragment() !is TransFragment) {
                findNavController(R.id.nav_host_fragment).navigate(R.id.transFragment)
            }
        }
        binding.drawerLeft.btnLogout.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            // The drawer closes at once, but tracking and logout run only inside the confirm
            // callback, so cancelling the confirmation does neither.
            confirmLogout {
                AnalyticsTracker.trackLogout("click_logout")
                mainViewModel.onLogoutClicked()
            }
        }

        // Drawer-specific setup runs after every click listener above has been attached.
        setupDrawerListener()
        setupNestedListViews(binding)
        setupDrawerViews(binding)
    }

    fun setupDrawerListener() {
        viewDataBinding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {})
    }

    fun observeFullScreenState() {
        toolbarViewModel.visible.observe(this) { isFull ->
            val binding = viewDataBinding.toolbar
            // New params are built on every emission, so changes to one emission's params never
            // leak into the next. The size matches setupToolbar.
            val layoutParams = Toolbar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                width = getDimen(R.dimen.dp_133)
                height = getDimen(R.dimen.dp_41)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }

            // In full mode, the API area is shown and the logo and title align to the start.
            // Otherwise the API area is hidden, the title is centred and the logo is centred
            // horizontally only. This differs from the full CENTER gravity used in setupToolbar.
            if (isFull) {
                binding.apiRight.visibility = View.VISIBLE
                binding.tvTitle.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                binding.ivLogo.layoutParams = layoutParams
            } else {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                binding.apiRight.visibility = View.GONE
                binding.tvTitle.gravity = Gravity.CENTER
                binding.ivLogo.layoutParams = layoutParams
            }
        }
    }

    fun observeNavigationRequests() {
        // Routes the event's message through handleRoute with no key and true as the third
        // argument. This is the same entry point the deposit button uses, but called with
        // different arguments.
        mainViewModel.esbPlusUrl.observe(this, EventObserver { message ->
            mainViewModel.handleRoute(null, message, true, null)
        })
    }

    fun observeUrlDialogs() {
        mainViewModel.esbPlusUrls.observe(this, EventObserver { urls ->
            popupWindow?.dismiss()
            popupWindow = GoToNewAppDialog(this@MainActivity, View.OnClickListener {
                // The click passes the URLs to the view model, then logs out, then closes the
                // dialog, in that order.
                mainViewModel.checkEsbPlusUrls(urls)
                mainViewModel.onLogoutClicked()
                popupWindow?.dismiss()
            })
            popupWindow!!.show()
        })
    }

    /**
     * Used by the toolbar branches that show the balance. The API hall group gets GONE, and
     * everyone else gets VISIBLE.
     */
    fun balanceVisibilityValue(): Int = if (mainViewModel.isApiHallGroup()) View.GONE else View.VISIBLE
}
