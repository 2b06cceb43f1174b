/*
 * Hosts the main screen of the app and turns events from the main, toolbar and bottom-drawer view
 * models into navigation, dialogs, drawer state and balance text. onCreate registers every
 * observer, reads the launching intent, and attaches the bottom drawer before the toolbar is reset
 * to hidden. Navigation events either go straight to the nav host or pass through handleGameConfig
 * and routeGame, which pick a browser, an SDK screen, a loading dialog or the generic game page.
 * Pages swap arguments and results through one shared dataPassed slot. Warning dialogs share a set
 * of shown messages so the same text is never stacked twice.
 */
package bbin.mobile.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.AppConfig
import bbin.mobile.data.api.deposit.FreeTransferWalletResponse
import bbin.mobile.data.api.lobby.BlockChainResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.data.source.local.config.SideMenuEntity
import app.ui.binding.MainContainerBinding
import app.login2.GameSession
import app.navigation.NavigationTarget
import app.navigation.ThrottledClickListener
import app.analytics.AnalyticsTracker
import app.analytics.AwardUrlBuilder
import app.navigation.error.ErrorInfo
import app.navigation.error.ErrorMapper
import app.game.check.isRD3SDKGame
import bbin.mobile.extension.launchCoroutine
import bbin.mobile.extension.pushNotification.PushNotificationHelper
import app.util.getDimen
import app.common.AmountState
import app.common.AppExtraKey
import app.common.Event
import app.common.EventObserver
import app.common.FileUtils
import bbin.mobile.extension.utils.FixedLinearLayoutManager
import app.common.GameNaviAction
import app.common.GameStatusHolder
import app.common.LaunchAppInfo
import app.common.NaviAction
import bbin.mobile.extension.utils.NetworkUtils
import app.common.ProxyDetector
import app.common.RecycleStatus
import app.common.ShortcutRoute
import app.common.formatCurrency
import app.ui.base.isTouchInView
import app.dialog2.BaseDialog
import bbin.mobile.ui.dialog.CasinoGameOpener
import app.dialog2.GameLoadingDialog
import app.dialog2.GoToNewAppDialog
import app.dialog2.ProgressDialog
import app.dialog2.WarningDialog
import app.ui.game.BaseGameFragment
import bbin.mobile.ui.fragment.login.ForgetPwdFragment
import app.ui.hilt.LoginFragment
import com.obverio.aio6.v6.ui.fragment.login.LoginSelectFragment
import bbin.mobile.ui.fragment.login.sub.LoginSubFragment
import app.ui.home.list.BalanceAdapter
import bbin.mobile.ui.fragment.main.drawer.BaseBottomDrawerView
import app.ui.home.list.SideMenuAdapter
import bbin.mobile.ui.view.GameWebView
import app.evtetor.dialog.EvteTorDialog
import app.evtetor.dialog.VipCountdownDialog
import com.game6.`in`.r1.R
import com.xbb.xbbcasinosdk.XBBCasinoGameManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import game.config.GameManager
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Subclasses supply the site id, the account-name display and the transfer-mode switch, and they
 * must assign the lateinit managers, the login-info source and the bottom drawer view before
 * onCreate reaches the code that uses them.
 */
abstract class BaseMainActivity : BaseActivity<MainContainerBinding>() {

    /**
     * Set to a ProgressDialog by setupController during onCreate, so it is a dialog from that
     * point on.
     */
    override var controller: BaseDialog? = null
    abstract fun getSiteId(): String
    /**
     * True for the 2000 ms after the first back press on the root page; a second press in that
     * window logs out and leaves.
     */
    private var exitPending = false
    /**
     * Read by routeGame to decide whether a game kind and type belong to this SDK, and handed to
     * the loading dialog that opens them.
     */
    lateinit var rd3GameManager: GameManager
    lateinit var xbbCasinoGameManager: XBBCasinoGameManager

    /**
     * Emits the login info that loadUserLoginInfo maps to a string; handleCustomContent waits for
     * it before adding a pushed domain.
     */
    lateinit var getUserLoginInfoUseCase: GameSession

    /**
     * One untyped slot shared by navWithResult, getBankResult, addBackResult,
     * setAnnouncementDialog and openTable, so each write replaces whatever an earlier caller left;
     * handleGameConfig only takes it when it holds a block-chain table.
     */
    private var dataPassed: Any? = null
    /**
     * Kept so that a new go-to-other-app event dismisses the dialog already on screen before
     * showing another.
     */
    private var announcementDialog: GoToNewAppDialog? = null

    /**
     * Added to the container in setupBottomDrawerView and also read by every dispatchTouchEvent,
     * so it must be assigned before the first touch.
     */
    lateinit var bottomDrawerBinding: BaseBottomDrawerView
    private var backEnabled = true

    /**
     * Fixes the logo to the two dimension resources and centres both logo and title;
     * startInitialNavigation calls it again so a return to login restores this layout.
     */
    open fun setupToolbar() {
        val toolbar = viewDataBinding.toolbar
        val toolbarLogoParams = Toolbar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        toolbarLogoParams.width = getDimen(R.dimen.dp_133)
        toolbarLogoParams.height = getDimen(R.dimen.dp_41)
        toolbarLogoParams.gravity = Gravity.CENTER
        toolbar.ivLogo.layoutParams = toolbarLogoParams
        toolbar.tvTitle.gravity = Gravity.CENTER
    }

    /**
     * Shows the build label in the left drawer only when the configured channel is 2 or lower; for
     * other channels the text is left as it is.
     */
    open fun showBuildDate() {
        if (AppConfig.current.channel() <= 2) {
            viewDataBinding.drawerLeft.tvBuildDate.text = "v20211125.19"
        }
    }

    /**
     * The feedback entry in the left drawer follows the view model's feedback switch every time
     * this runs.
     */
    fun prepareLeftDrawer() {
        viewDataBinding.drawerLeft.imGiveBack.visibility =
            if (mainViewModel.isFeedbackEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * Measures the app's private "webview" directory (getDir creates it when missing), formats the
     * byte count and hands the text to the side menu adapter, so the cache size shown is current
     * at the time of the call.
     */
    fun refreshLeftDrawer() {
        val dir = getDir("webview", Context.MODE_PRIVATE)
        val size = FileUtils.getFolderSize(dir)
        val text = FileUtils.formatFileSize(size)
        sideMenuAdapter.setWebviewDirSize(text)
    }

    fun onToolbarConfigChanged(config: ToolBarConfig) {}

    /**
     * Runs in onCreate before any observer is registered, so the controller is already in place
     * when the first loading event arrives.
     */
    fun setupController() {
        controller = ProgressDialog(this)
    }

    /**
     * Error events become a system-message warning; a message already on screen is dropped instead
     * of opening a second copy.
     */
    private fun observeAlertMessages() {
        mainViewModel.errorInfo.observe(this, Observer<ErrorInfo> { error ->
            val message = ErrorMapper.instance.toMessage(error, this)

            // markMessageShown both checks and records the text, so the record must be undone on
            // dismiss or the same error would never show again.
            if (markMessageShown(message))
                return@Observer

            WarningDialog(this).apply {
                // Messages can carry a literal backslash followed by n; it is turned into a real
                // line break before display, while the unconverted text stays the key in
                // shownMessages.
                val showMessage = message.replace("\\n", "\n")
                setContent(showMessage)
                setTitle(getString(R.string.SystemMsg))
                // Releases the message so a later error with the same text can be shown again.
                setOnDismissListener { shownMessages.remove(message) }
                bindDismissButton()
            }.createDialog()
        })
    }

    /**
     * Reports the SIM operator code from TelephonyManager to analytics once per creation.
     */
    private fun logSimOperator() {
        val manager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        AnalyticsTracker.setIsp(manager.simOperator)
    }

    /**
     * Login errors that end the session: closing the dialog logs a passive logout and runs the
     * same logout path as the user's own logout.
     */
    private fun observeForcedLogout() {
        mainViewModel.dialogError.observe(this, Observer<ErrorInfo> { loginError ->
            val message = ErrorMapper.instance.toMessage(loginError, this)
            if (markMessageShown(message)) {
                return@Observer
            }
            WarningDialog(this).apply {
                setOnDismissListener { shownMessages.remove(message) }
                // The logout happens only when the dialog button is pressed, not when the dialog
                // is merely shown.
                bindDismissButtonWithCallback {
                    AnalyticsTracker.trackLogout("passively_logout")
                    mainViewModel.onLogoutClicked()
                }
                setContent(message)
            }.createDialog()
        })
    }

    /**
     * Only one announcement can be open: any earlier one is dismissed before a new one is built
     * and shown.
     */
    fun observeAnnouncementDialog() {
        mainViewModel.goToOtherAppAnnouncement.observe(this, EventObserver {
            announcementDialog?.dismiss()
            announcementDialog = GoToNewAppDialog(this, View.OnClickListener {
                // The button asks for login by posting an Event, so observers handle it once, and
                // then closes the dialog.
                mainViewModel.loginRequiredMutable.postValue(Event(true))
                announcementDialog?.dismiss()
            }).apply {
                setTitle(getString(R.string.announcement))
                setContent(getString(R.string.go_to_other_app))
                show()
            }
        })
    }

    /**
     * Binds the lazily built adapter to the list again on each emission, so setItems updates the
     * adapter that is actually on screen even if setupDrawerViews installed another.
     */
    private fun observeSideMenu() {
        mainViewModel.sideMenu.observe(this, Observer<List<SideMenuEntity>> {
            viewDataBinding.drawerLeft.rvSideMenuContent.run {
                adapter = sideMenuAdapter
            }
            sideMenuAdapter.setItems(it)
        })
    }

    /**
     * A login-page event rebuilds the back stack towards login and then resets the bottom drawer,
     * in that order.
     */
    private fun observeRestoreState() {
        mainViewModel.loginPage.observe(this, EventObserver {
            startInitialNavigation(it)
            bottomDrawerViewModel.resetState()
        })
    }

    private fun setToolbarLogo() {
        viewDataBinding.toolbar.ivLogo.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.toolbar_logo
            )
        )
    }

    /**
     * A null callback from the toolbar view model means the default back behaviour; any other
     * callback replaces it on the same button.
     */
    private fun observeToolbarBackClick() {
        toolbarViewModel.onClick
            .observe(this, Observer<((View) -> Unit)?> { callback ->
                if (callback == null) {
                    // Default: go back one page
                    viewDataBinding.toolbar.btnToolbarBack.setOnClickListener(ThrottledClickListener {
                        // Default back: pops one entry from the nav host's back stack.
                        findNavController(R.id.nav_host_fragment).popBackStack()
                    })
                } else {
                    viewDataBinding.toolbar.btnToolbarBack.setOnClickListener(ThrottledClickListener { view ->
                        callback(view)
                    })
                }
            })
    }

    /**
     * A refresh event only redraws the account name, which subclasses implement.
     */
    private fun observeReloadEvent() {
        mainViewModel.refreshLiveData.observe(this, Observer {
            showAccountName()
        })
    }

    /**
     * The VIP countdown dialog opens only when the flag turns true and a countdown response is
     * already loaded; without one the flag is left as it is.
     */
    private fun observeVipCountdown() {
        mainViewModel.countdownShown.observe(this, Observer<Boolean> { show ->
            if (show) {
                // The response is read at the moment the flag changes, not observed, so a response
                // arriving later does not open the dialog by itself.
                val response = mainViewModel.vipCountdown.value
                if (response != null) {
                    VipCountdownDialog(this).apply {
                        bindData(response, mainViewModel.vipRemainTime)
                        setGoToMemberAction {
                            mainViewModel.handleRoute(ShortcutRoute.Profile.key, null, null, null)
                        }
                        show()
                    }
                    // Resetting the flag right after showing keeps the same countdown from
                    // reopening on the next emission.
                    mainViewModel.hideCountdown()
                }
            }
        })
    }

    /**
     * Each emission is a map with "content", an optional "title" and an optional "cbConfirm"; a
     * dialog is only shown when content is present and not already on screen.
     */
    private fun observeErrorMessages() {
        mainViewModel.warningLiveData.observe(this, Observer<Map<String, String?>> { map ->
            val dialog = WarningDialog(this)
            dialog.bindDismissButton()
            val content = map["content"]
            // With null or already-shown content the dialog object is built but createDialog is
            // never called, so nothing appears.
            if (content != null && !markMessageShown(content)) {
                dialog.setContent(content)
                map["title"]?.let { dialog.setTitle(it) }
                dialog.setOnDismissListener { shownMessages.remove(content) }
                dialog.bindDismissButtonWithCallback {
                    // Only the exact value "popBack" makes the confirm button also step back one
                    // page.
                    if (map["cbConfirm"] == "popBack") {
                        findNavController(R.id.nav_host_fragment).popBackStack()
                    }
                }
                dialog.createDialog()
            }
        })
    }

    /**
     * An intent delivered to the running activity goes through the same deep-link and push
     * handling as onCreate, but with isNewIntent true, which lets a link restart the login flow.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent, true)
        handleCustomContent(intent)
    }

    /**
     * Observers are registered before the launching intent is read, so any events that intent
     * triggers already have a listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // After the app has been recycled, the saved state is emptied before super.onCreate so
        // nothing is restored from it, and the status flag is reset so only the first creation
        // afterwards does this.
        if (GameStatusHolder.status == RecycleStatus.STATUS_RECYCLED) {
            GameStatusHolder.status = RecycleStatus.NORMAL
            savedInstanceState?.clear()
        }
        super.onCreate(savedInstanceState)
        AnalyticsTracker.setActivity(WeakReference<Activity>(this))
        PushNotificationHelper.init(applicationContext)
        PushNotificationHelper.registerDomainCallback(this) {
            mainViewModel.insertDomain(it)
        }
        logSimOperator()
        viewDataBinding.lifecycleOwner = this

        // Locked closed means the user cannot swipe the drawers open; observeDrawerToggles still
        // opens them from code.
        viewDataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setupController()
        // Applies a toolbar config already held by the view model before the observers start.
        toolbarViewModel.toolBarConfig.value?.let(::onToolbarConfigChanged)

        observeNavigation()
        observeAlertMessages()
        observeErrorMessages()
        observeAnnouncementDialog()
        observeForcedLogout()
        observeRestoreState()
        observeDrawerToggles()
        observeAwardAdvertisement()
        observeVipCountdown()
        setToolbarLogo()
        observeBalanceAndWallet()
        observeEvent(mainViewModel.loadingState)
        observeToolbarBackClick()
        observeFullScreenMode()
        observeBalanceVisibility()
        observeTotalBalance()
        observeReloadEvent()
        observeSideMenu()
        ProxyDetector.init(applicationContext)
        showBuildDate()
        setupBalanceRefresh()
        // isNewIntent false here, so a deep link with a sid is only stored and the normal startup
        // decides where to go.
        handleIntent(intent = intent, isNewIntent = false)
        handleCustomContent(intent)
        setupBottomDrawerView()
        bindData()
        // The screen stays on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The last step hides the toolbar; pages that need it set their own config later.
        toolbarViewModel.setToolBarConfig(
            ToolBarConfig("", ToolBarType.GONE, ToolBarStyle.COMMON)
        )
    }

    abstract fun showAccountName()

    open fun setupClickListeners() {}

    open fun observeToolbarConfig() {}

    // Views are set up once the layout is bound (BaseActivity.onCreate); the toolbar config is observed after the base observers.
    override fun initView() {
        setupToolbar()
        setupClickListeners()
    }

    /**
     * Called directly at the end of onCreate, after the base observers, so a subclass's toolbar
     * observer is registered last.
     */
    override fun bindData() {
        observeToolbarConfig()
    }

    /**
     * The caller's action runs only from the dialog's confirm button; closing the dialog any other
     * way does nothing.
     */
    fun confirmLogout(onConfirm: () -> Unit) {
        WarningDialog(this).apply {
            setContent(getString(R.string.logout_confirm))
            bindDismissButtonWithCallback { onConfirm() }
        }.createDialog()
    }

    /**
     * Clears the analytics reference set in onCreate before the activity is torn down.
     */
    override fun onDestroy() {
        AnalyticsTracker.clearActivity()
        super.onDestroy()
    }

    /**
     * A touch outside the bottom drawer closes it, and the event is still dispatched as usual, so
     * the tap also reaches the view under it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            if (!bottomDrawerBinding.isTouchInView(it)) bottomDrawerBinding.closeDrawer()
        }
        return super.dispatchTouchEvent(ev)
    }

    abstract fun switchTransMode(value: Boolean)

    /**
     * Each resume checks the network again and reconnects the inner push channel that onPause
     * disconnects, so the channel is only open while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        checkNetworkConnection()
        mainViewModel.connectPushInner()
        mainViewModel.getPushInnerData()
    }

    override fun onPause() {
        super.onPause()
        mainViewModel.disconnectPushInner()
    }

    /**
     * Shows the network error at most once at a time through the same shown-message set as the
     * other warnings, so a resume while the dialog is still open does not stack a second one.
     */
    fun checkNetworkConnection() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            getString(R.string.errNetwork).let { message ->
                if (markMessageShown(message))
                    return

                WarningDialog(this).apply {
                    setContent(message)
                    setTitle(getString(R.string.SystemMsg))
                    setOnDismissListener { shownMessages.remove(message) }
                    bindDismissButton()
                }.createDialog()
            }
        }
    }

    /**
     * Texts of warnings now on screen; insertion order is kept, and each entry is removed by its
     * dialog's dismiss listener.
     */
    private val shownMessages = LinkedHashSet<String>()

    // Returns true when the message is already being shown
    private fun markMessageShown(message: String): Boolean {
        // add returns false for a text already present. For example, a second "network error"
        // while the first is open gives false, which becomes true, and the caller returns early.
        return !shownMessages.add(message)
    }

    /**
     * Created on first use and bound to the left drawer list by observeSideMenu; refreshLeftDrawer
     * also writes to it.
     */
    private val sideMenuAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SideMenuAdapter(
            mainViewModel
        )
    }

    /**
     * Sets the left drawer list with its own SideMenuAdapter; the feedback button first asks the
     * view model to close the drawer and then navigates to the feedback page.
     */
    fun setupDrawerViews(binding: MainContainerBinding) {
        FixedLinearLayoutManager(this).run {
            binding.drawerLeft.rvSideMenuContent.layoutManager = this
        }
        SideMenuAdapter(
            mainViewModel
        ).run {
            binding.drawerLeft.rvSideMenuContent.adapter = this
        }
        binding.drawerLeft.imGiveBack.setOnClickListener {
            mainViewModel.setDrawerOpen(false)
            mainViewModel.navigate(
                R.id.feedBackFragment
            )
        }
    }

    /**
     * The right drawer's balance list must get its BalanceAdapter here, because updateBalanceList
     * and observeTotalBalance cast the list's adapter to BalanceAdapter.
     */
    fun setupNestedListViews(binding: MainContainerBinding) {
        FixedLinearLayoutManager(this).run {
            binding.drawerRight.rvBalance.layoutManager = this
        }
        BalanceAdapter().run {
            binding.drawerRight.rvBalance.adapter = this
        }
    }

    /**
     * Navigation failures, such as a second navigation requested while the first is still in
     * progress, are logged and dropped instead of crashing.
     */
    private fun navigateToRoute(action: NaviAction) {
        try {
            findNavController(R.id.nav_host_fragment).navigate(action.resId, action.bundle)
        } catch (e: Exception) {
            Timber.e("Can't open 2 links at once!")
            Timber.e(e)
        }
    }

    /**
     * Every navigation request from the view model comes through here once, because it is wrapped
     * in an Event.
     */
    private fun observeNavigation() {
        mainViewModel.navigation.observe(this, EventObserver {
            when (it) {
                // EMPTY means go back one page rather than open anything.
                NavigationTarget.EMPTY -> {
                    findNavController(R.id.nav_host_fragment).popBackStack()
                }

                is NavigationTarget.NavigateFragment -> {
                    navigateToRoute(it.naviAction)
                }

                is NavigationTarget.NavigateWebView -> {
                    handleGameConfig(it.gameConfig)
                }

                is NavigationTarget.NavigateSDKFragment -> {
                    openGameRoute(it.gameNaviAction)
                }
            }
        })
    }

    /**
     * Returns whatever the last writer put in the shared slot, without clearing it.
     */
    fun getDataPassed() = dataPassed

    /**
     * Called with no argument, it empties the slot.
     */
    fun setDataPassed(any: Any? = null) {
        dataPassed = any
    }

    // Pages opened inside the deposit screen take their arguments from this slot and leave their result in it
    fun navWithResult(args: Any) = setDataPassed(args)

    fun getBankResult() = dataPassed

    // Once a result or the arguments have been taken, the slot is emptied so they are not applied twice
    fun addBackResult() = setDataPassed()

    fun setAnnouncementDialog() = setDataPassed()

    // The toolbar's home button, shown by pages that offer a way straight back home
    fun showHomeButton() {
        viewDataBinding.toolbar.btnToolbarHome.visibility = View.VISIBLE
    }

    fun hideHomeButton() {
        viewDataBinding.toolbar.btnToolbarHome.visibility = View.GONE
    }

    fun setOnHomeClickListener(onClick: () -> Unit) {
        viewDataBinding.toolbar.btnToolbarHome.setOnClickListener { onClick() }
    }

    // The block-chain table to open once the lobby of game kind 75 answers (read in handleGameConfig)
    fun openTable(table: BlockChainResponse.Table?) = setDataPassed(table)

    /**
     * Kind "76" is opened by a CasinoGameOpener, which navigates through the callback when it is
     * done; every other kind goes straight to the action's destination. Either way, navigation
     * errors are only logged.
     */
    private fun openGameRoute(action: GameNaviAction) {
        try {
            when (action.gameConfig.gameKind) {
                "76" -> {
                    CasinoGameOpener(
                        this@BaseMainActivity,
                        xbbCasinoGameManager,
                        mainViewModel,
                        action.gameConfig,
                        action.sid
                    ) { resId, args ->
                        findNavController(R.id.nav_host_fragment).navigate(resId, args)
                    }.show()
                    // Leaves the method at once so the generic navigate below is never also run
                    // for this kind.
                    return
                }
                else -> {
                    findNavController(R.id.nav_host_fragment).navigate(action.resId, action.bundle)
                }
            }
        } catch (e: Exception) {
            Timber.e("Can't open 2 links at once!")
            Timber.e(e)
        }
    }

    /**
     * Chooses how a web game opens: the browser by view-model rule, the browser by the config's
     * own flag, the app's SDK routing, or the in-app game page, tested in that order.
     */
    private fun handleGameConfig(config: GameConfig) {
        mainViewModel.setLoading(false)
        // Loading is turned off first, since every branch below either leaves the app or opens a
        // new page.
        if (config.cookies.isNotEmpty()) {
            (config.cookies as MutableMap<String, String>)["theme"] =
                if (AppConfig.current.isFixedTheme()) "7"
                else getSiteId()
        }

        var bundle = bundleOf(
            AppExtraKey.GameConfig.name to config
        )
        val kind = config.gameKind
        if (kind != null) {
            var parsedTargetUrl = config.url
            // For kind "75" a table left by openTable replaces the URL: the domain, the table's
            // link and the fixed suffix are joined, the slot is cleared so the table is used once,
            // and the bundle is rebuilt around a copied config with the new URL.
            if (kind == "75") {
                val table = getDataPassed() as? BlockChainResponse.Table
                if (table != null) {
                    parsedTargetUrl = AppConfig.current.domainUrl() + table.link + "&AIO=6"
                    setDataPassed()
                    val newGameConfig = GameConfig(
                        url = parsedTargetUrl,
                        cookies = config.cookies,
                        isGame = config.isGame,
                        gameKind = config.gameKind,
                        gameType = config.gameType,
                        externalID = config.externalID,
                        toolBarType = config.toolBarType,
                        isOpenOutSide = config.isOpenOutSide,
                        bIgnoreSsl = config.bIgnoreSsl,
                        titleName = config.titleName
                    )
                    bundle = bundleOf(AppExtraKey.GameConfig.name to newGameConfig)
                }
            }
            when {
                // The view model's outside-open rule is checked first and wins over the app rule
                // for the same kind.
                mainViewModel.isOpenMethodOutside(kind) -> {
                    openUrlInBrowser(parsedTargetUrl)
                }
                // A config that asks to open outside is sent to the browser only when its own URL
                // is not empty, though the URL opened is the parsed one.
                config.url.isNotEmpty() && config.isOpenOutSide -> {
                    openUrlInBrowser(parsedTargetUrl)
                }
                mainViewModel.isOpenMethodApp(kind) -> {
                    routeGame(config, bundle)
                }
                else -> {
                    navigateToGame(bundle)
                }
            }
        } else {
            navigateToGame(bundle)
        }
    }

    /**
     * Picks the first match from kind "66" (chess SDK page), kind "76" with an external id
     * (session id fetched by the view model), a game the RD3 manager accepts (loading dialog), and
     * otherwise the generic game page.
     */
    private fun routeGame(config: GameConfig?, f: Bundle) {
        if (config == null) return
        val isChessSDKGame = config.gameKind == "66"
        val isXBBCasinoSDK =
            config.gameKind == "76" && !config.externalID.isNullOrEmpty()
        // Worked out before the when, for every kind, so a config reaching here needs a non-null
        // gameKind and gameType or the non-null assertions throw.
        val isRD3Game = rd3GameManager.isRD3SDKGame(
            mainViewModel,
            config.gameKind!!,
            config.gameType!!,
            config.gameTag
        )
        when {
            isChessSDKGame -> {
                findNavController(R.id.nav_host_fragment).navigate(R.id.chessSDKGameFragment, f)
            }
            isXBBCasinoSDK -> {
                // This does not navigate here; the view model fetches the session id and later
                // emits a navigation event for the given destination.
                mainViewModel.getGameSdkSid(R.id.xbbCasinoSDKGameFragment, config)
            }
            isRD3Game -> {
                GameLoadingDialog(
                    this@BaseMainActivity,
                    rd3GameManager,
                    mainViewModel,
                    config
                ) { resId, bundle ->
                    val currentFragment = currentFragment() as? BaseGameFragment
                    if (currentFragment is BaseGameFragment) {
                        currentFragment.requireArguments().clear()
                        currentFragment.requireArguments().putAll(bundle)
                        currentFragment.reloadGame()
                    } else {
                        findNavController(R.id.nav_host_fragment).navigate(resId, bundle)
                    }
                }.show()
            }
            else -> {
                navigateToGame(f)
            }
        }
    }

    /**
     * The in-app game page, used whenever no browser or SDK route applies.
     */
    private fun navigateToGame(bundle: Bundle) {
        findNavController(R.id.nav_host_fragment).navigate(R.id.gameFragment, bundle)
    }

    /**
     * A push payload can carry a JSON string under "customContentString"; its domain is only added
     * after the login info has been loaded, and load errors are logged.
     */
    private fun handleCustomContent(intent: Intent?) {
        val customContent = intent?.getStringExtra("customContentString")
        if (customContent != null) {
            loadUserLoginInfo().subscribe({ _ ->
                parseAddDomain(customContent)
            }, { Timber.e(it) })
        }
    }

    /**
     * Only the "addDomain" key is read; other keys are ignored, and malformed JSON is printed and
     * skipped.
     */
    private fun parseAddDomain(params: String) {
        try {
            val jsonObject = JSONObject(params)
            if (jsonObject.has("addDomain")) {
                val addDomainHost = jsonObject.getString("addDomain")
                mainViewModel.insertDomain(addDomainHost)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun observeDrawerToggles() {
        mainViewModel.sideMenuToggle.observe(this, EventObserver {
            // The side-menu toggle always opens the right drawer and never closes it.
            viewDataBinding.drawerLayout.openDrawer(findViewById<View>(R.id.drawerRight))
        })
        // True opens the left drawer, and false or null closes it.
        mainViewModel.drawerOpen.observe(this, EventObserver {
            with(viewDataBinding) {
                if (true == it)
                    drawerLayout.openDrawer(findViewById<View>(R.id.drawerLeft))
                else
                    drawerLayout.closeDrawer(findViewById<View>(R.id.drawerLeft))
            }
        })
    }

    private fun observeFullScreenMode() {
        toolbarViewModel.pairState.observe(this, EventObserver {
            applyFullScreenMode(it.first, it.second)
        })
        // Drops the listener before clearing the app bar animation, so a cancelled slide cannot
        // set the bar's visibility afterwards in its end callback.
        toolbarViewModel.event.observe(this, EventObserver {
            with(viewDataBinding.toolbar.appbar) {
                animation?.setAnimationListener(null)
                clearAnimation()
            }
        })
    }

    /**
     * Full screen hides the app bar, shows the close-full-screen button and sets the window flag;
     * leaving full screen does the reverse. The slide animation is used only when withAnimation is
     * true, otherwise visibility changes at once.
     */
    private fun applyFullScreenMode(isFullScreen: Boolean, withAnimation: Boolean) {
        val dataBinding = viewDataBinding
        dataBinding.btnCloseFullScreen.run {
            if (isFullScreen) {
                if (withAnimation)
                    dataBinding.toolbar.appbar.animateViewVisibility(false)
                else
                    dataBinding.toolbar.appbar.visibility = View.GONE
                visibility = View.VISIBLE
                setFullScreen(true)
            } else {
                if (withAnimation)
                    dataBinding.toolbar.appbar.animateViewVisibility(true)
                else
                    dataBinding.toolbar.appbar.visibility = View.VISIBLE
                visibility = View.GONE
                setFullScreen(false)
            }
        }
    }

    // Full screen hides the status bar too, so the page takes the whole window
    private fun setFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    // Slides the view in from the top or out to the top
    private fun View.animateViewVisibility(isAppearing: Boolean) {
        // Stops any running slide first so two animations never fight over the same view.
        clearAnimation()
        // The view has to be visible before the slide starts or the incoming animation would not
        // be drawn.
        if (isAppearing) visibility = View.VISIBLE
        val animation = if (isAppearing) {
            // Starts one view-height above its place and ends at its place, so for a 56 px bar it
            // moves from -56 to 0 over 300 ms.
            TranslateAnimation(0f, 0f, -height.toFloat(), 0f)
        } else {
            TranslateAnimation(0f, 0f, 0f, -height.toFloat())
        }

        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                // Visibility is only settled when the slide ends, so a hidden bar stays on screen
                // while it slides out.
                visibility = if (isAppearing) View.VISIBLE else View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        startAnimation(animation)
    }

    /**
     * More than one award opens a dialog listing them all; with exactly one, its event URL (if
     * any) is built with the raw data and opened in a web view under the domain.
     */
    private fun observeAwardAdvertisement() {
        mainViewModel.awardAdv.observe(this, EventObserver { advList ->
            val (data, dataRaw) = advList
            if (data.size > 1) {
                EvteTorDialog(this@BaseMainActivity, dataRaw).apply {
                    showAwards(data)
                    setOnClickAward { bannerUrl, name ->
                        mainViewModel.openWebView(bannerUrl, name)
                    }
                    show()
                }
            } else {
                data[0].event_url?.let { eventUrl ->
                    val link = AwardUrlBuilder.build(eventUrl, dataRaw)
                    mainViewModel.openWebView(
                        AppConfig.current.domainUrl() + link,
                        data[0].name
                    )
                }
            }
        })
    }

    /**
     * The cash pay-way flag shows or hides the interest wallet, the total game balance and the
     * deposit button together.
     */
    open fun observeBalanceAndWallet() {
        mainViewModel.isCashPayWay.observe(this, EventObserver { flag ->
            viewDataBinding.run {
                val visibility = if (flag) View.VISIBLE else View.GONE
                drawerRight.run {
                    tvInterestWalletTitle.setVisibility(visibility)
                    tvInterestWalletContent.setVisibility(visibility)
                    tvTotalGameBalanceTitle.setVisibility(visibility)
                    tvTotalGameBalanceContent.setVisibility(visibility)
                    btnDeposit.setVisibility(visibility)
                }
            }
        })

        // Wallet data arriving ends a pull-to-refresh, since the progress bar shown in
        // setupBalanceRefresh is hidden here.
        mainViewModel.balanceWallet.observe(
            this,
            Observer<Pair<List<BalanceEntity>, FreeTransferWalletResponse>> { (list, out) ->
                viewDataBinding.drawerRight.progressBar.visibility = View.GONE
                updateBalanceList(list, out)
                // Transfer mode follows the wallet's enable flag here, and the login result in
                // observeBalanceVisibility; whichever emits last sets the mode.
                switchTransMode(out.enable)
            })

        mainViewModel.interestBalance.observe(this, EventObserver {
            updateInterestWallet(it)
        })
        mainViewModel.totalBalanceEvent.observe(this, EventObserver {
            updateGameBalance(it)
        })
        mainViewModel.sumBalance.observe(this, EventObserver {
            onBalanceUpdated(it)
        })
    }

    /**
     * The swipe spinner stops at once, and the separate progress bar marks the refresh until the
     * balanceWallet observer hides it.
     */
    private fun setupBalanceRefresh() {
        val binding = viewDataBinding
        binding.drawerRight.balanceSwipeRefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                binding.drawerRight.progressBar.visibility = View.VISIBLE
                mainViewModel.refreshBalance()
                binding.drawerRight.balanceSwipeRefresh.isRefreshing = false
            }
        })
    }

    /**
     * Handles view-intent deep links: a non-empty "addDomain" is stored and ends the handling;
     * otherwise a sid, with the domain code and game type, is kept for the login flow.
     */
    private fun handleIntent(intent: Intent?, isNewIntent: Boolean?) {
        Timber.d("intent=$intent,isNewIntent=$isNewIntent")
        // Deep link opened through an app link
        if (Intent.ACTION_VIEW == intent?.action) {
            val data = intent.data
            val addDomain = data?.getQueryParameter("addDomain")
            val sid = data?.getQueryParameter("sid")
            // A missing domain code falls back to a fixed placeholder so LaunchAppInfo always gets
            // a non-null code.
            val code = data?.getQueryParameter("DomainCode") ?: "@@@"
            val type = data?.getQueryParameter("GameType")
            Timber.d("sid=${if (sid == null) null else "***"}, gameKind=$type, domainCode=$code")
            if (!addDomain.isNullOrEmpty()) {
                mainViewModel.insertDomain(addDomain)
                return
            }
            if (!sid.isNullOrEmpty()) {
                if (isNewIntent == true) {
                    // A link arriving while the app is logged in is ignored; otherwise the launch
                    // info is stored, the nav host's back stack is cleared, and the login page is
                    // opened so it can use that info.
                    if (mainViewModel.loginResult.value != true) {
                        mainViewModel.setLaunchAppInfo(LaunchAppInfo(sid, code, type))
                        supportFragmentManager.primaryNavigationFragment!!
                            .childFragmentManager
                            .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        findNavController(R.id.nav_host_fragment).navigate(R.id.loginFragment)
                    }
                } else {
                    // On first launch the info is only stored, and the normal startup flow reads
                    // it.
                    mainViewModel.setLaunchAppInfo(LaunchAppInfo(sid, code, type))
                }
            }
        }
    }

    /**
     * The drawer is pinned to the bottom of the container, starts closed behind other views
     * (negative elevation), and is only lifted and shown when drawerVisible emits true and the
     * hall is not an API hall group.
     */
    private fun setupBottomDrawerView() {
        viewDataBinding.container.addView(bottomDrawerBinding)
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.bottomToBottom = viewDataBinding.container.id
        bottomDrawerBinding.layoutParams = params
        bottomDrawerBinding.elevation = -1f
        bottomDrawerBinding.visibility = View.VISIBLE
        bottomDrawerBinding.setViewModel(mainViewModel)
        bottomDrawerBinding.closeDrawer()
        bottomDrawerViewModel.gameCategories.observe(this, Observer { data ->
            bottomDrawerBinding.setData(data)
        })
        bottomDrawerViewModel.overlayVisible.observe(this, EventObserver {
            bottomDrawerBinding.setColor(it)
        })
        bottomDrawerViewModel.drawerVisible.observe(this, EventObserver { b ->
            if (b && !mainViewModel.isApiHallGroup()) {
                bottomDrawerBinding.run {
                    elevation = getDimen(R.dimen.dp_20).toFloat()
                    visibility = View.VISIBLE
                }
            } else {
                bottomDrawerBinding.visibility = View.GONE
            }
        })
        // True toggles the drawer, and false always closes it.
        bottomDrawerViewModel.drawerCloseEvent.observe(this, EventObserver {
            if (it) {
                bottomDrawerBinding.checkToggle()
            } else {
                bottomDrawerBinding.closeDrawer()
            }
        })
        // Places the drawer so its bottom sits the padding height above the container bottom:
        // container 2000, padding 150 and drawer 400 give y = 2000 - 150 - 400 = 1450.
        bottomDrawerViewModel.contentPaddingPx.observe(this, Observer<Int> { height ->
            bottomDrawerBinding
                .y = viewDataBinding.container.height.minus(height)
                .toFloat() - bottomDrawerBinding.height
        })
    }

    /**
     * When free transfer is off, no game code is marked in the list; when it is on, a missing last
     * game code becomes the empty string.
     */
    fun updateBalanceList(
        list: List<BalanceEntity>,
        value: FreeTransferWalletResponse,
    ) {
        val lastGameCode = value.lastGameCode ?: ""
        (viewDataBinding.drawerRight.rvBalance.adapter as BalanceAdapter)
            .updateBalances(list, if (!value.enable) "" else lastGameCode)
    }

    /**
     * Unlimited shows the maintaining text, Empty shows two dashes, and Normal shows the formatted
     * amount followed by the currency.
     */
    fun updateInterestWallet(value: AmountState) {
        val displayValue = when (value) {
            is AmountState.Unlimited -> getString(R.string.maintaining)
            is AmountState.Empty -> "--"
            is AmountState.Normal -> "${value.amount.toString().formatCurrency()} ${mainViewModel.getCurrency()}"
        }
        viewDataBinding.drawerRight.tvInterestWalletContent.text = displayValue
    }

    /**
     * Any value of zero or below, negatives included, is shown as 0.00 with the currency, so -5.0
     * becomes "0.00" plus the currency.
     */
    fun updateGameBalance(value: Double) {
        val displayValue = if (value > 0)
            "${value.toString().formatCurrency()} ${mainViewModel.getCurrency()}"
        else
            "0.00 ${mainViewModel.getCurrency()}"
        viewDataBinding.drawerRight.tvTotalGameBalanceContent.text = displayValue
    }

    /**
     * Same rule as updateGameBalance, written to the total balance field; subclasses may override
     * it.
     */
    open fun onBalanceUpdated(value: Double) {
        val displayValue = if (value > 0)
            "${value.toString().formatCurrency()} ${mainViewModel.getCurrency()}"
        else
            "0.00 ${mainViewModel.getCurrency()}"
        viewDataBinding.drawerRight.tvTotalBalanceContent.text = displayValue
    }

    /**
     * One text, such as a placeholder, is written into all three balance fields and the per-game
     * list is emptied.
     */
    private fun observeTotalBalance() {
        mainViewModel.balanceText.observe(this, Observer<String> {
            val dataBinding = viewDataBinding
            dataBinding.drawerRight.tvTotalBalanceContent.text = it
            dataBinding.drawerRight.tvInterestWalletContent.text = it
            dataBinding.drawerRight.tvTotalGameBalanceContent.text = it
            (dataBinding.drawerRight.rvBalance.adapter as BalanceAdapter)
                .updateBalances(listOf(), "")
        })
    }

    // Consumes multi-touch gestures only
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return event?.pointerCount!! >= 2
    }

    /**
     * Back on a page with entries in the nav host's child back stack refreshes the view model and
     * pops; on the root page, one press shows a hint and only a second press within 2000 ms logs
     * out and finishes.
     */
    override fun onBackPressed() {
        val manager =
            supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        val count = manager.backStackEntryCount
        Timber.d("backStackEntryCount count $count")
        if (count == 0) {
            if (backEnabled) {
                if (exitPending) {
                    // second press within the hint window quits
                    mainViewModel.onLogoutClicked()
                    super.onBackPressed()
                } else {
                    exitPending = true
                    val message = getString(R.string.pressback_exit_hint)
                    showSnackbar(message)
                    // The coroutine resets the flag after the delay, so a press after 2000 ms
                    // counts as a new first press.
                    launchCoroutine {
                        delay(2000)
                        exitPending = false
                    }
                }
            } else {
                backEnabled = true
            }
        } else {
            mainViewModel.sendRefresh()
            super.onBackPressed()
        }
    }

    /**
     * Returns the first child fragment of the primary navigation fragment; it needs a nav host
     * with at least one child fragment.
     */
    fun currentFragment(): Fragment {
        val primaryNavigationFragment = supportFragmentManager.primaryNavigationFragment!!
        return primaryNavigationFragment.childFragmentManager.fragments[0]
    }

    /**
     * Clears web view cookies, resets the toolbar and the guest wallet, then rebuilds the back
     * stack towards login according to the page now showing.
     */
    open fun startInitialNavigation(bundle: Bundle) {
        GameWebView.clearWebViewCookies()
        setupToolbar()
        mainViewModel.resetGuestWallet()
        val fragment = currentFragment()
        // From the forgot-password or login sub pages it goes back to the login page and keeps it,
        // so the bundle is not passed on.
        if (fragment is ForgetPwdFragment || fragment is LoginSubFragment) {
            findNavController(R.id.nav_host_fragment).popBackStack(R.id.loginFragment, false)
        } else {
            // Already on the login page, nothing more is done.
            if (fragment is LoginFragment) {
                return
            }
            if (fragment is LoginSelectFragment) {
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.loginSelectFragment, true)
                findNavController(R.id.nav_host_fragment).navigate(R.id.loginFragment, bundle)
            } else {
                // Any other page pops everything up to and including the main tab page before
                // opening login with the bundle.
                findNavController(R.id.nav_host_fragment).popBackStack(R.id.mainTabFragment, true)
                findNavController(R.id.nav_host_fragment).navigate(R.id.loginFragment, bundle)
            }
        }
    }

    /**
     * The listener is one-shot: it runs the callback on the next drawer close and then removes
     * itself, so each call handles exactly one close.
     */
    fun setDrawerCloseCallBack(function: () -> Unit) {
        val binding = viewDataBinding
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {}
            override fun onDrawerClosed(drawerView: View) {
                function.invoke()
                binding.drawerLayout.removeDrawerListener(this)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })
    }

    /**
     * The login result drives transfer mode, with true passed as true and false as false.
     */
    fun observeBalanceVisibility() {
        mainViewModel.loginResult.observe(this, Observer<Boolean> { settled ->
            switchTransMode(settled)
        })
    }

    /**
     * A URL that no installed app can open is logged and ignored.
     */
    private fun openUrlInBrowser(targetUrl: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(targetUrl)
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Runs the login-info source on the IO scheduler and delivers its string form on the main
     * thread, so subscribers can touch views.
     */
    fun loadUserLoginInfo(): Observable<String> {
        return getUserLoginInfoUseCase.execute()
            .map { it.toString() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
