/*
 * Runs a game through the XBB casino SDK view inside a fragment and keeps the toolbar, loading
 * panel, system bars and screen orientation in step with it. On view creation it reads the
 * GameConfig argument, sets production URL mode, registers an SDK listener and asks the view model
 * for a game session id. When that id arrives through gameSid, the game is activated with the
 * config's external id and the app language. The listener turns SDK status and progress callbacks
 * into loading-panel text and a percent, and routes exit, session, logout and failure events to
 * navigation, logout or an error dialog. On view destruction the listener is removed and the game
 * view is force-destroyed.
 */
package bbin.mobile.ui.fragment.casino

import timber.log.Timber
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import app.navigation.CoroutineUtils.launch
import app.common.AppExtraKey
import app.common.GameKindChecker
import app.common.EventObserver as ObserverWrapper
import app.dialog2.WarningDialog
import app.casino.lobby.HiltCasinoGameFragment
import bbin.mobile.data.api.lobby.GameBusinessSidResponse
import bbin.mobile.data.model.GameConfig
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.game.GameViewModel
import com.game6.`in`.r1.R
import com.xbb.xbbcasinosdk.XBBCasinoGameConfig
import com.xbb.xbbcasinosdk.XBBCasinoGameManager
import com.xbb.xbbcasinosdk.XBBCasinoUrlMode
import com.xbb.xbbcasinosdk.callback.XBBCasinoGameListener
import com.xbb.xbbcasinosdk.module.versionControl.XBBCasinoSDKStatus
import app.ui.binding.CasinoGameBinding2
import org.json.JSONObject

class XBBCasinoSDKGameFragment : HiltCasinoGameFragment<CasinoGameBinding2, GameViewModel>() {
    /**
     * Must hold an instance before onViewCreated runs, because setUrlMode is called on it there.
     */
    lateinit var xbbCasinoGameManager: XBBCasinoGameManager
    /**
     * Read from the arguments in onViewCreated. Orientation, title, startGame and
     * onOrientationChanged all read it, so they must run after that point.
     */
    private lateinit var gameConfig: GameConfig
    /**
     * Latches on the first failure, so showError opens at most one error dialog per fragment
     * instance.
     */
    private var errorShown = false
    /**
     * Kept so the same listener object can be removed from the game view in onDestroyView.
     */
    private var gameListener: XBBCasinoGameListener? = null
    /**
     * Copied from gameConfig by updateTitle, so toolbar rebuilds in updateToolBar and
     * onOrientationChanged reuse it.
     */
    private var title: String = ""

    // 回上一頁
    private fun navigateBack() {
        navController?.popBackStack()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun updateScreenOrientation() {
        // Game kind "3" is locked to portrait; every other kind, including null, lets the system
        // choose.
        if (gameConfig.gameKind == "3") {
            getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun initListener() {
        gameListener = object : XBBCasinoGameListener {
            override fun onGameStateChanged(status: XBBCasinoSDKStatus) {
                // Maps each SDK phase to a loading message. UPGRADE_FINISH and ACTIVATE_GAME keep
                // the current text, and any status not listed shows the checking message.
                when (status) {
                    XBBCasinoSDKStatus.DOWNLOADING_RESOURCE -> {
                        viewDataBinding.loadingInfo.tvMessage.text =
                            getString(R.string.sdk_game_downloading)
                    }

                    XBBCasinoSDKStatus.UNZIP -> {
                        viewDataBinding.loadingInfo.tvMessage.text =
                            getString(R.string.sdk_game_unzipping)
                    }

                    XBBCasinoSDKStatus.UPGRADE_START -> {
                        viewDataBinding.loadingInfo.tvMessage.text =
                            getString(R.string.sdk_game_installing)
                    }

                    XBBCasinoSDKStatus.UPGRADE_FINISH, XBBCasinoSDKStatus.ACTIVATE_GAME -> {
                        // no update
                    }

                    else -> {
                        viewDataBinding.loadingInfo.tvMessage.text =
                            getString(R.string.sdk_game_checking)
                    }
                }

                // Runs for every status, including those that leave the text unchanged, so the
                // binding's enabled flag always follows the latest phase.
                updateLoadingVisibility(status)
            }

            override fun onDownloadProgress(progress: Int, fileName: String) {
                // Negative progress is clamped to 0 before it is shown as text and set on the bar.
                val value = if (progress > 0) progress else 0
                viewDataBinding.loadingInfo.tvCount.text =
                    getString(R.string.format_percent, value)
                viewDataBinding.loadingInfo.progressBar.progress = value
            }

            override fun onUpgrade(
                completeCount: Int,
                totalCount: Int,
            ) {
                // Turns the finished count into a whole-number percent using integer division. For
                // example, 3 of 8 gives 300 / 8 = 37, while a count of zero or below shows 0.
                val value = if (completeCount > 0) completeCount * 100 / totalCount else 0
                viewDataBinding.loadingInfo.tvCount.text =
                    getString(R.string.format_percent, value)
                viewDataBinding.loadingInfo.progressBar.progress = value
            }

            override fun onGameFail(ex: Throwable) {
                showError(ex)
            }

            override fun onGameExited() {
                navigateBack()
            }

            override fun onJsEvent(event: String) {
                // Parses the payload as JSON and uses only its "event" field; event names not
                // listed below are ignored.
                val eventName = JSONObject(event).getString("event")
                when (eventName) {
                    "EXIT", "CLOSE_WINDOW" -> {
                        navigateBack()
                    }
                    "SESSION_INVALIDATE" -> {
                        // Builds the warning dialog inside a launched coroutine; dismissing it
                        // logs the user out with no further message.
                        launch {
                            val dialog = WarningDialog(requireActivity())
                            dialog.setContent(getString(R.string.err50203))
                            dialog.bindDismissButtonWithCallback {
                                logoutWithoutMsg()
                            }
                            dialog.createDialog()
                        }
                    }
                    "logout", "LOGOUT" -> {
                        logoutWithoutMsg()
                    }
                    "MAINTAINING" -> {
                        navigateBack()
                    }
                }
            }
        }

        gameListener?.let {
            viewDataBinding.xbbCasinoGameView.addGameListener(it)
        }
    }

    private fun observeGameSid() {
        // Every sid delivered through the wrapped observer starts the game with that id, tied to
        // the view's lifecycle.
        baseViewModel.gameSid.observe(viewLifecycleOwner, ObserverWrapper<GameBusinessSidResponse> {
            startGame(it.sid)
        })
    }

    private fun updateTitle() {
        title = gameConfig.titleName
        updateToolBar()
    }

    private fun logoutWithoutMsg() {
        launch {
            mainViewModel.onLogoutClicked()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the fullscreen state from the view model's loading value on each resume,
        // treating null as not fullscreen. It then sets the title and refreshes the balance.
        onOrientationChanged((baseViewModel).loading.value)
        updateTitle()

        mainViewModel.refreshBalance()
    }

    private fun updateToolBar() {
        // The toolbar's loading flag comes from isLoading(), so the toolbar has to be rebuilt
        // whenever that state changes, as updateFullscreen does.
        setToolbarConfig(
            ToolBarConfig(
                title = title,
                type = ToolBarType.BACK_TITLE_FULLSCREEN,
                style = ToolBarStyle.COMMON,
                loading = isLoading()
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Treats landscape as fullscreen and any other orientation as not, before the superclass
        // handles the change.
        onOrientationChanged(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        super.onConfigurationChanged(newConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or mistyped GameConfig argument makes requireArguments or the cast throw, so
        // callers must always supply one.
        gameConfig =
            requireArguments().getSerializable(AppExtraKey.GameConfig.name) as GameConfig

        xbbCasinoGameManager.setUrlMode(XBBCasinoUrlMode.PRODUCTION)
        updateScreenOrientation()
        initListener()

        observeGameSid()

        // The response comes back through gameSid, which is observed just above and then calls
        // startGame.
        baseViewModel.loadGameBusinessSid(gameConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 不恢復遊戲狀態，直接回上一頁
        if (savedInstanceState != null) {
            navController?.popBackStack()
        }
        super.onCreate(savedInstanceState)
    }

    @Suppress("DEPRECATION")
    private fun setSystemUi(isFullscreen: Boolean) {
        if (isFullscreen) {
            // Fullscreen hides the status and navigation bars with sticky immersive mode and lays
            // content out behind them. Otherwise only the stable layout flag is kept, which brings
            // both bars back.
            getActivity()?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            getActivity()?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun startGame(sid: String?) {
        // The config must carry an externalID; a null value throws here.
        val externalID = gameConfig.externalID!!
        val language = AppCtrlUtils.appCtrlGetLanguage()

        activateGame(
            XBBCasinoGameConfig(
                sid,
                externalID,
                language
            )
        )
    }

    private fun updateLoadingVisibility(status: XBBCasinoSDKStatus) {
        // Enables the binding only once the game is activated or an upgrade has finished; every
        // other phase keeps it disabled.
        when (status) {
            XBBCasinoSDKStatus.ACTIVATE_GAME,
            XBBCasinoSDKStatus.UPGRADE_FINISH,
            -> {
                viewDataBinding.enabled = true
            }

            else -> {
                viewDataBinding.enabled = false
            }
        }
    }

    private fun activateGame(config: XBBCasinoGameConfig) {
        viewDataBinding.xbbCasinoGameView.activateGame(config)
    }

    private fun updateFullscreen(isFullscreen: Boolean) {
        // Passes the fullscreen flag to setLoadingVisible, then rebuilds the toolbar so it picks
        // up the new loading state.
        setLoadingVisible(isFullscreen)
        updateToolBar()
    }

    private fun showError(error: Throwable?) {
        if (!errorShown) {
            errorShown = true
            // Logs the throwable, then shows a dialog whose dismissal leaves the game screen.
            Timber.e(error)
            val dialog = WarningDialog(requireActivity())
            dialog.setContent(getString(R.string.sdk_game_error))
            dialog.bindDismissButtonWithCallback {
                navigateBack()
            }
            dialog.createDialog()
        }
    }

    private fun onOrientationChanged(isFullscreen: Boolean?) {
        val fullscreen: Boolean = isFullscreen ?: false
        updateFullscreen(fullscreen)
        setSystemUi(fullscreen)

        baseViewModel.setLoading4(fullscreen)

        // 隱藏 Toolbar
        if (GameKindChecker.isEnabled(gameConfig.gameKind.orEmpty())) {
            // For game kinds that GameKindChecker enables, this hides the toolbar after
            // updateFullscreen has set it, so this call takes effect last. A null kind is checked
            // as an empty string.
            setToolbarConfig(ToolBarConfig(title = title, type = ToolBarType.GONE))
        }
    }

    override fun onDestroyView() {
        // Detaches the listener before the game view is destroyed, so SDK callbacks stop reaching
        // this fragment's binding.
        gameListener?.let {
            viewDataBinding.xbbCasinoGameView.removeGameListener(it)
        }

        // 遊戲結束後，應呼叫 forceDestroy()
        viewDataBinding.xbbCasinoGameView.forceDestroy()
        super.onDestroyView()
    }

    override val layoutId = R.layout.fragment_xbb_casino_game

    override val bindingVariableId = 41

    override val viewModelClass = GameViewModel::class.java
}
