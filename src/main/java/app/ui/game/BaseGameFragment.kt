/*
 * A base fragment that hosts a game WebView and drives its screen state. It reads a serialized
 * GameConfig from the arguments, sets the orientation, loads the game and derives the toolbar from
 * that config. The WebView reports back through the callback interface this class implements, and
 * most callbacks hand a route to mainViewModel inside CoroutineLauncher, often after popping the
 * back stack. Fullscreen follows the current loading value on resume and the orientation on
 * configuration changes, and both paths end in the same toolbar logic. onStart and onStop assume
 * reloadGame has already set gameConfig.
 */
package app.ui.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.JsResult
import android.graphics.BitmapFactory
import java.lang.ref.WeakReference

import app.common.AppExtraKey
import app.common.GameKindChecker
import app.common.ImageUtils
import app.common.NavTarget
import app.common.ShortcutRoute
import app.dialog2.WarningDialog
import app.navigation.CoroutineLauncher
import app.navigation.layout.SoftKeyboardResizer
import app.ui.binding.WebPageBinding
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.ui.view.GameWebView
import bbin.mobile.viewmodel.game.GameViewModel
import app.home.ui.HiltScreenFragment
import com.game6.`in`.r1.R

/**
 * 遊戲頁基座
 * - 負責：載入遊戲、WebView 綁定、方向/全螢幕、工具列，以及 `GameWebViewCallback` 的回呼處理。
 */
abstract class BaseGameFragment :
    HiltScreenFragment<WebPageBinding, GameViewModel>(),
    GameWebView.GameWebViewCallback {

    /**
     * Stays null until reloadGame runs from onViewCreated; onStart and onStop dereference it with
     * !!, so they rely on the view being created first.
     */
    private var gameConfig: GameConfig? = null
    /**
     * Receives the puzzle and slide verification callbacks forwarded at the end of this class.
     */
    private val webCallback = GameWebView.GameWebViewCallbackAdapter()

    protected val name: String
        get() = titleName

    override val layoutId: Int = R.layout.fragment_game
    override val bindingVariableId: Int = 41
    override val viewModelClass: Class<GameViewModel> = GameViewModel::class.java

    // ----- lifecycle -----
    override fun onCreate(savedInstanceState: Bundle?) {
        // When the fragment is recreated from saved state, the back stack is popped before
        // super.onCreate runs.
        if (savedInstanceState != null) navController?.popBackStack()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hands null to super instead of savedInstanceState, so the base class always starts from
        // a blank state.
        super.onViewCreated(view, null)
        viewDataBinding.wvGame.setCallback(this)
        // A WeakReference lets the WebView reach this fragment without holding it alive.
        viewDataBinding.wvGame.fragment = WeakReference(this)
        reloadGame()

    }

    /**
     * Orientation is set before the game loads, and the toolbar is built afterwards. The cast
     * throws if the arguments carry no GameConfig under this key.
     */
    fun reloadGame() {
        @Suppress("DEPRECATION")
        val cfg = requireArguments().getSerializable(AppExtraKey.GameConfig.name) as GameConfig
        this.gameConfig = cfg
        applyOrientation(cfg)
        viewDataBinding.wvGame.loadGame(cfg)
        applyGameConfig(cfg)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyOrientation(cfg: GameConfig) {
        // Only gameKind "3" is locked to portrait; every other kind, null included, lets the
        // system choose.
        if (cfg.gameKind == "3") {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onStart() {
        super.onStart()
        // Attaches only for gameKind "109", and onStop detaches under the same test, so attach and
        // detach stay paired.
        if (gameConfig!!.gameKind == "109") {
            SoftKeyboardResizer.getOrCreate(viewDataBinding.layout)!!.attach()
        }
    }

    override fun onStop() {
        if (gameConfig!!.gameKind == "109") {
            SoftKeyboardResizer.getOrCreate(viewDataBinding.layout)!!.detach()
        }
        super.onStop()
    }

    override fun onResume() {
        // Re-applies the toolbar and drawer each time the page returns to the foreground; this is
        // skipped while gameConfig is still null.
        gameConfig?.let {
            applyGameConfig(it)
            updateDrawer(it.webViewKey)
        }
        viewDataBinding.wvGame.onResume()
        super.onResume()
        // A null loading value counts as not fullscreen.
        applyFullscreenState(baseViewModel.loading.value)
        toolbarViewModel.fireEvent()
    }

    override fun onPause() {
        viewDataBinding.wvGame.onPause()
        // Balances the showDrawer call that onResume may make through updateDrawer.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    override fun onDestroyView() {
        // Clears the callback first so the WebView cannot call back into the fragment while it is
        // being torn down. It is then detached from its parent before destroy().
        viewDataBinding.wvGame.clearCallback()
        viewDataBinding.wvGame.removeAllViews()
        viewDataBinding.wvGame.webChromeClient = null
        viewDataBinding.wvGame.webViewClient = null
        viewDataBinding.layout.removeView((viewDataBinding.wvGame))
        viewDataBinding.wvGame.destroy()
        super.onDestroyView()
    }

    open fun applyGameConfig(gameConfig: GameConfig) {
        // These fields must be set before updateToolBar, which reads them. Null title or kind
        // becomes an empty string.
        titleName = gameConfig.titleName ?: ""
        gameKind = gameConfig.gameKind ?: ""
        updateToolBar(gameConfig)
    }
    // ----- progress/fullscreen -----
    override fun onProgress(precent: Int) {
        // Any value other than 100 shows both bars; for example, 40 shows them with the bar at 40.
        // Exactly 100 hides both.
        if (precent != 100) {
            viewDataBinding.progressBar.visibility = View.VISIBLE
            viewDataBinding.progressWebView.visibility = View.VISIBLE
            viewDataBinding.progressWebView.progress = precent
        } else {
            viewDataBinding.progressBar.visibility = View.GONE
            viewDataBinding.progressWebView.visibility = View.GONE
        }
    }
    private fun applyFullscreen(isFullscreen: Boolean) {
        if (isFullscreen) {
            // Hides the status and navigation bars with sticky immersive mode; the else branch
            // keeps only LAYOUT_STABLE, which clears these flags.
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
    // ----- webview callbacks -----
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onWebGlNotSupported() {
        CoroutineLauncher.launch {
            navController?.popBackStack()
            mainViewModel.handleRoute("EVENT_WEBGL_NOTSUPPORT", null, null, null)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBankData() {
        CoroutineLauncher.launch {
            // Forces portrait before leaving the page and routing to the bank data event.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            navController?.popBackStack()
            mainViewModel.handleRoute("EVENT_BANK_DATA", null, null, null)
        }
    }

    override fun onOpenXbbLive() {
        CoroutineLauncher.launch {
            navController?.popBackStack()
            mainViewModel.handleRoute(ShortcutRoute.XBBLive.key, null, null, null)
        }
    }

    override fun onItalking() {
        // Unlike the other route callbacks, this neither pops the back stack nor runs inside
        // CoroutineLauncher, and it passes true for postByUrl.
        mainViewModel.handleRoute(ShortcutRoute.Service.key, null, true, null)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClose() {
        // Drops the callback before popping, so the closing page sends no more events.
        viewDataBinding.wvGame.clearCallback()
        navController?.popBackStack()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onMessage(code: String?, value: String?) {
        // SESSION_INVALIDATE with any value other than the online_deposite string destroys the
        // WebView, then shows a warning that logs out on dismiss. With no context, it logs out
        // directly. Every other code, and SESSION_INVALIDATE carrying that string, logs out at
        // once without a message.
        if (code == "SESSION_INVALIDATE" && value != getString(R.string.online_deposite)) {
            CoroutineLauncher.launch {
                viewDataBinding.wvGame.destroy()
                if (context == null) {
                    logoutWithoutMsg()
                } else {
                    WarningDialog(requireActivity())
                        .setContent(getString(R.string.err50203))
                        .bindDismissButtonWithCallback {
                            logoutWithoutMsg()
                        }
                        .createDialog()
                }
            }
        } else {
            logoutWithoutMsg()
        }
    }

    private fun logoutWithoutMsg(){
        CoroutineLauncher.launch {
            mainViewModel.onLogoutClicked()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape means fullscreen; portrait or undefined orientation means not.
        applyFullscreenState(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        super.onConfigurationChanged(newConfig)
    }

    override fun openPage(target: String?, label: String?, postByUrl: Boolean?, url: String?) {
        CoroutineLauncher.launch {
            mainViewModel.handleRoute(target, label, postByUrl, url)
        }
    }

    override fun onDownload(img: String?) {
        // A null img does nothing. Invalid Base64 yields null data, and then a null bitmap, so the
        // failure dialog appears. The same happens when decoding or saving to the gallery fails.
        img?.let {
            val data = try {
                Base64.decode(it, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                null
            }
            val bitmap = data?.let { d -> BitmapFactory.decodeByteArray(d, 0, d.size) }
            WarningDialog(requireActivity()).let {
                if (bitmap != null && ImageUtils().saveToGallery(this.requireContext(), bitmap)) {
                    it.setContent(getString(R.string.imageSave_success))
                        .bindDismissButton()
                        .createDialog()
                } else {
                    it.setContent(getString(R.string.imageSave_failed))
                        .bindDismissButton()
                        .createDialog()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 107 is parsed. Otherwise null is passed, so the
        // pending upload callback still receives an answer.
        val resultsArray = if (Activity.RESULT_OK == resultCode && 107 == requestCode) {
            GameWebView.parseChooserResult(data, context)
        } else null
        viewDataBinding.wvGame.mUploadCallBack?.onReceiveValue(resultsArray)
    }

    override fun onJsAlert(msg: String?, jsResult: JsResult?) {
        // A dialog opens only for a non-null message, and jsResult is confirmed when that dialog
        // is dismissed.
        msg?.let {
            WarningDialog(requireActivity())
                .setContent(it)
                .bindDismissButtonWithCallback {
                    jsResult?.confirm()
                }
                .createDialog()
        }
    }

    /**
     * Cached from the last applied config; both the toolbar choice and applyFullscreenState read
     * these fields.
     */
    private var gameKind = ""
    private var titleName = ""

    private fun applyFullscreenState(state: Boolean?){
        // The order is: loading visibility and toolbar, then system bars, then the view model
        // flag. For enabled game kinds the toolbar is then set to GONE again, replacing what
        // updateToolBar chose.
        val isFullscreen = state ?: false
        applyScreenMode(isFullscreen)
        applyFullscreen(isFullscreen)
        baseViewModel.setLoading4(isFullscreen)
        if (GameKindChecker.isEnabled(gameKind)) {
            setToolbarConfig(
                ToolBarConfig(
                    title = titleName,
                    type = ToolBarType.GONE
                )
            )
        }
    }

    private fun applyScreenMode(isFullscreen: Boolean) {
        setLoadingVisible(isFullscreen)
        gameConfig?.let{
            updateToolBar(it)
        }
    }

    private fun updateToolBar(gameConfig: GameConfig) {
        // Branches are checked in order. An enabled game kind always hides the toolbar. A config
        // with both isActivity and isGame true takes the activity branch, so setupGameView is not
        // called. Any other config gets the member style with its own type, or ONLY_BACK.
        when {
            GameKindChecker.isEnabled(gameKind) -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = titleName,
                        type = ToolBarType.GONE
                    )
                )
            }

            gameConfig.isActivity -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = titleName,
                        type = gameConfig.toolBarType ?: ToolBarType.ONLY_BACK,
                        style = ToolBarStyle.COMMON
                    )
                )
            }

            gameConfig.isGame -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = titleName,
                        type = ToolBarType.BACK_TITLE_FULLSCREEN,
                        style = ToolBarStyle.COMMON,
                        loading = isLoading()
                    )
                )
                // Runs each time the game branch is chosen, so it can run several times in one
                // session, from reloadGame, onResume and fullscreen changes.
                setupGameView()
            }

            else -> {
                setToolbarConfig(
                    ToolBarConfig(
                        title = titleName,
                        type = gameConfig.toolBarType ?: ToolBarType.ONLY_BACK,
                        style = ToolBarStyle.MEMBER
                    )
                )
            }
        }
    }

    /**
     * Subclasses prepare game-specific views here. It is called only from the isGame branch of
     * updateToolBar.
     */
    abstract fun setupGameView()

    override fun onPuzzleVerify(
        code: Int?,
        token_key: String?,
        bg_elem_height: String?,
        slide_x: String?
    ) {
        // The three verification callbacks are passed unchanged to the adapter.
        webCallback.onPuzzleVerify(code, token_key, bg_elem_height, slide_x)
    }

    override fun onSlideRegister(
        token_key: String?,
        session_token: String?,
        sig: String?
    ) {
        webCallback.onSlideRegister(token_key, session_token, sig)
    }

    override fun onSlideLogin(
        token_key: String?,
        session_token: String?,
        sig: String?
    ) {
        webCallback.onSlideLogin(token_key, session_token, sig)
    }

    /**
     * The drawer opens only when webViewKey matches one of the listed NavTarget names. Any other
     * key, null included, closes it.
     */
    private fun updateDrawer(webViewKey: String?) {
        // 以下頁面顯示底部抽屜，其餘頁面關閉
        if((webViewKey == NavTarget.effectiveBetting.name)
            || (webViewKey == NavTarget.betInfo.name)
            || (webViewKey == NavTarget.taldaTor.name)
            || (webViewKey == NavTarget.cashRecord.name)
            || (webViewKey == NavTarget.gameNews.name)
            || (webViewKey == NavTarget.BankData.name)
            || (webViewKey == NavTarget.Rakeback.name)
            || (webViewKey == NavTarget.Interest.name)
            || (webViewKey == NavTarget.ProcessingDeposit.name)
            || (webViewKey == NavTarget.ProcessingDeposit2.name)
            || (webViewKey == NavTarget.ProcessingDeposit3.name)
            || (webViewKey == NavTarget.MoneySwitch.name)
            || (webViewKey == NavTarget.News.name)
            || (webViewKey == NavTarget.UserMsg.name)
            || (webViewKey == NavTarget.Loan.name)
            || (webViewKey == NavTarget.Feedback.name)
        ){
            bottomDrawerViewModel.showDrawer(true)
        }else{
            bottomDrawerViewModel.closeDrawer()
        }
    }
}
