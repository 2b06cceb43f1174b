/*
 * Hosts a web-based game inside the chess board view and keeps the screen mode and toolbar in step
 * with it. onViewCreated reads the serialized GameConfig from the arguments, sets the activity
 * orientation from the game kind, then registers a WebViewCallback, copies the config's cookies
 * onto the URL's root domain and loads the page. Fullscreen state comes from the view model's
 * loading value on resume and from orientation on configuration changes. Both paths go through
 * applyFullscreen, which toggles system UI flags, writes the flag back with setLoading and
 * rebuilds the toolbar. The callback is kept in a field so onDestroyView can unregister that same
 * instance before releasing the view.
 */
package bbin.mobile.ui.fragment.chess

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView

import app.di.AppConfig
import app.common.AppExtraKey
import app.common.GameKindChecker
import app.dialog2.WarningDialog
import app.ui.chess.HiltChessGameFragment
import bbin.mobile.chessgameview.PageType
import bbin.mobile.chessgameview.WebViewCallback

import bbin.mobile.chessgameview.ChessGameView
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.ui.view.GameWebView
import bbin.mobile.viewmodel.game.GameViewModel

import com.game6.`in`.r1.R

import app.ui.binding.ChessBoardBinding

import java.net.URL

class ChessSDKGameFragment : HiltChessGameFragment<ChessBoardBinding, GameViewModel>() {

    /**
     * Set only in onViewCreated; onResume, onConfigurationChanged and the toolbar helpers all read
     * it, so they depend on onViewCreated having run first.
     */
    private lateinit var gameConfig: GameConfig
    /**
     * applyFullscreen runs before loadTitle in onResume, so on the first resume its toolbar
     * configs carry this empty title until loadTitle rebuilds the toolbar.
     */
    private var titleName = ""

    /**
     * Holds the instance registered in loadGame; it stays null if loadGame never ran, and
     * onDestroyView then skips removal.
     */
    private var webViewCallback: WebViewCallback? = null

    override val layoutId: Int = R.layout.fragment_chess_game

    override val viewModelClass: Class<GameViewModel>
        get() = GameViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        // Close the page when it is restored from a saved state
        if (savedInstanceState != null) {
            // popBackStack runs before super.onCreate, and nothing is popped when navController is
            // null.
            navController?.popBackStack()
        }

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments are missing or the value is not a GameConfig; it must run before
        // applyGameKindOrientation and loadGame, which read gameConfig.
        gameConfig = requireArguments().getSerializable(AppExtraKey.GameConfig.name) as GameConfig

        applyGameKindOrientation()
        loadGame()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun applyGameKindOrientation() {
        // Game kind "3" is locked to portrait
        if (gameConfig.gameKind == "3") {
            getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            // Any other kind, including null, drops the lock so the device and user settings
            // decide the orientation.
            getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onResume() {
        super.onResume()
        // The loading value doubles as the fullscreen flag; a null value is treated as false by
        // applyFullscreen.
        applyFullscreen(viewModel.loading.value)
        loadTitle()
        mainViewModel.refreshBalance()
    }

    override fun onDestroyView() {
        webViewCallback?.let { callback ->
            viewDataBinding.chessBoard.removeWebViewCallback(callback)
        }

        viewDataBinding.chessBoard.release()
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Landscape turns fullscreen on; portrait and undefined orientations turn it off.
        applyFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        super.onConfigurationChanged(newConfig)
    }

    private fun applyImmersiveMode() {
        // Sticky immersive mode hides both bars, and a swipe shows them only briefly; the layout
        // flags let content draw where the bars would be.
        getActivity()?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun clearImmersiveMode() {
        // Leaving only LAYOUT_STABLE clears the hide flags, so the status and navigation bars show
        // again.
        getActivity()?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun applyFullscreen(b: Boolean?) {
        val finalBol = b ?: false
        if (finalBol) {
            enterFullscreenMode()
            applyImmersiveMode()
        } else {
            exitFullscreenMode()
            clearImmersiveMode()
        }
        // Writing the flag back means the next onResume restores the same mode.
        viewModel.setLoading(finalBol)
        if (GameKindChecker.isEnabled(gameConfig.gameKind.orEmpty())) {
            setToolbarConfig(ToolBarConfig(titleName, ToolBarType.GONE))
        }
    }

    private fun loadTitle() {
        titleName = gameConfig.titleName

        updateToolBar(gameConfig)
    }

    private fun enterFullscreenMode() {
        setLoadingVisible(true)
        updateToolBar(gameConfig)
    }


    private fun exitFullscreenMode() {
        setLoadingVisible(false)
        updateToolBar(gameConfig)
    }

    private fun updateToolBar(config: GameConfig) {
        // Priority order: an enabled game kind hides the toolbar; activity pages get the config's
        // type, or ONLY_BACK when it is null, in COMMON style; games get a fullscreen button
        // reflecting isLoading(); anything else gets the config's type or ONLY_BACK in MEMBER
        // style.
        if (GameKindChecker.isEnabled(config.gameKind.orEmpty()) ) {
            setToolbarConfig(ToolBarConfig(titleName, ToolBarType.GONE))
        } else if (config.isActivity) {
            setToolbarConfig(ToolBarConfig(titleName, config.toolBarType ?: ToolBarType.ONLY_BACK, ToolBarStyle.COMMON))
        } else {
            if (config.isGame) {
                setToolbarConfig(ToolBarConfig(titleName, ToolBarType.BACK_TITLE_FULLSCREEN, ToolBarStyle.COMMON, isLoading()))
            } else {
                setToolbarConfig(ToolBarConfig(titleName, config.toolBarType ?: ToolBarType.ONLY_BACK, ToolBarStyle.MEMBER))
            }
        }
    }

    // Data binding variable id
    override val bindingVariableId: Int
        get() = 41

    private fun navigateBack() {
        navController?.popBackStack()
    }

    private fun loadGame() {
        // Debug mode is on when the configured mode is at most 1.
        ChessGameView.setDebugMode(AppConfig.instance.mode <= 1)
        val callback = object : WebViewCallback {
            override fun onPageStateChanged(event: PageType) {
                // Both page states are handled with no action.
                when (event) {
                PageType.Online -> {
                }
                PageType.Offline -> {
                }
            }
        }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?) {
                // A null message shows no dialog and leaves result unconfirmed.
                if (message != null) {
                    val warningDialog = WarningDialog(requireActivity())
                    warningDialog.setContent(message)
                    warningDialog.bindDismissButtonWithCallback {
                        // Confirming on dismiss lets the page's blocked alert() call return.
                        result?.confirm()
                    }
                    warningDialog.createDialog()
                }
            }

            override fun onClose() {
                navigateBack()
            }

            override fun onOpenUrl(url: String) {
                mainViewModel.handleRoute(null, url, true, null)
            }

            override fun onPageStarted() {

            }
            override fun onPageFinished() {

            }

        }
        webViewCallback = callback

        viewDataBinding.chessBoard.also {
            it.addWebViewCallback(callback)

            val url = gameConfig.url
            // URL throws MalformedURLException on an invalid string, before any cookie is set or
            // the page is loaded.
            val gameUrl = URL(url)
            val rootDomain = GameWebView.getRootDomain(gameUrl)
            // Each entry is written as "key=value" on the root domain before loading, so the first
            // request can carry it.
            gameConfig.cookies.forEach { entry ->
                it.setCookie(rootDomain, "${entry.key}=${entry.value}")
            }

            it.loadGameUrl(gameConfig.url)
        }
    }
}
