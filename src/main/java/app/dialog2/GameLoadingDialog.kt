/*
 * Shows a full-screen loading dialog while a game manager checks, downloads, unzips and installs a
 * game, then passes a copied GameConfig bundle to a navigation callback that opens the game.
 * show() displays the dialog and calls loadGame. loadGame registers this object as the manager's
 * listener and runs startGame. startGame queries the game's state and entry URL, and opens the
 * game at once only for LocalReady or OpenH5. Otherwise the manager's onActionState and onProgress
 * callbacks update the texts and progress bar, and they re-run startGame when a check or install
 * ends. dismissDialog unregisters the listener before closing.
 */
package app.dialog2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.dialog.CommonDialog
import app.di.AppConfig
import app.ui.binding.LoadingWordsDialogBinding
import app.util.divide2
import bbin.mobile.data.model.GameConfig
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import game.config.ActionGameConfig
import game.config.GameDataStatus
import game.config.GameInstallState
import game.config.GameListener
import game.config.GameManager

class GameLoadingDialog(
    private val activity: Activity,
    private val gameManager: GameManager,
    private val mainViewModel: MainViewModel,
    private val gameConfig: GameConfig,
    private val openGameCallback: (id: Int, bundle: Bundle) -> Unit
) : BaseDialog(), GameListener {
    private val dialogBuilder: CommonDialog.DialogBuilder = CommonDialog.DialogBuilder(activity)
    private val dialogView: View =
        LayoutInflater.from(activity).inflate(R.layout.dialog_progress_sdk_loading_words, null)
    private val binding = LoadingWordsDialogBinding.bind(dialogView)

    private var gameTag: String = ""

    /**
     * The dialog fills the whole screen. On destroy it dismisses only if show() has already
     * created the dialog, since dialog stays null until then.
     */
    init {
        dialogBuilder.setCustomView(dialogView)
        dialogBuilder.setWidthPercent(1f)
        dialogBuilder.setHeightPercent(1f)
        dialogBuilder.setOnDestroyListener {
            dialog?.let { dismissDialog() }
        }
    }

    /**
     * Relies on gameTag having been set by loadGame, because both the state lookup and utype use
     * it.
     */
    fun startGame(gameType: String) {
        val status = gameManager.getGameState(gameType, gameTag)
        setHintVisible(status)
        val sessionInfo = mainViewModel.getSessionInfo()

        // Throws if the configured game has no gameKind.
        val gameKind = gameConfig.gameKind!!
        val gameDomain = mainViewModel.getIndependentDomain(gameKind)

        val actionConfig = ActionGameConfig(
            gameType = gameType,
            domain = gameDomain,
            lang = when (AppCtrlUtils.appCtrlGetLanguageForBBGames()) {
                "" -> ""
                "" -> ""
                "" -> ""
                "" -> ""
                else -> ""
            },
            sessionId = sessionInfo.sid,
            utype = gameTag,
            tag = gameConfig.gameTag ?: "",
            hallId = AppConfig.getSelectedIndex().toString(),
            splitScreenNumber = 1
        )
        // The entry URL is requested in every state but used only when the state below allows
        // opening.
        var gameUrl: String? = gameManager.enterGame(actionConfig)
        if (status == GameDataStatus.LocalReady || status == GameDataStatus.OpenH5) {
            binding.progressBar.visibility = View.GONE
            openGameUrl(gameUrl)
        }
    }

    /**
     * A null URL, or the "Please Go H5" marker, falls back to the configured URL. The result
     * replaces only the url in an otherwise field-for-field copy of gameConfig.
     */
    fun openGameUrl(gameUrl: String?) {
        var url = gameUrl
        if (gameUrl != null && gameUrl != "Please Go H5") {
            if (!gameUrl.startsWith("file://")) {
                url = "" + gameUrl
            }
        } else {
            url = gameConfig.url
        }
        val config = bbin.mobile.data.model.GameConfig(
            url = url,
            cookies = gameConfig.cookies,
            isGame = gameConfig.isGame,
            gameKind = gameConfig.gameKind,
            gameType = gameConfig.gameType,
            gameTag = gameConfig.gameTag,
            isOpenOutSide = gameConfig.isOpenOutSide,
            bIgnoreSsl = gameConfig.bIgnoreSsl,
            isActivity = gameConfig.isActivity,
            toolBarType = gameConfig.toolBarType,
            titleName = gameConfig.titleName
        )

        val openBundle = bundleOf(AppExtraKey.GameConfig.name to config)
        // Dismissing first also clears the manager listener, so later progress events no longer
        // reach this dialog after navigation.
        dismissDialog()
        openGameCallback(R.id.gameFragment, openBundle)
    }


    /**
     * The listener is set before startGame so that install callbacks triggered by entering the
     * game come back here.
     */
    fun loadGame() {
        gameManager.setListener(this)
        // utype depends on the game kind and on whether a game tag is set
        gameTag = if (gameConfig.gameKind == "3") {
            if (!gameConfig.gameTag.isNullOrEmpty()) "" else ""
        } else ""
        // Throws if the configured game has no gameType.
        startGame(gameConfig.gameType!!)
    }

    fun cancelLoading() {
        gameManager.clearListener()
    }

    /**
     * Only LocalReady hides the texts and progress bar. A null status or any other status shows
     * them.
     */
    fun setHintVisible(status: GameDataStatus?) {
        var isHintVisible = true
        when (status) {
            GameDataStatus.LocalReady -> isHintVisible = false
            else -> {}
        }
        val visibility = if (isHintVisible) View.VISIBLE else View.GONE
        binding.tvCount.visibility = visibility
        binding.tvMessage.visibility = visibility
        binding.progressBar.visibility = visibility
    }

    override fun onActionState(gameType: String, state: GameInstallState, utype: String) {
        when (state) {
            GameInstallState.UNZIPPING -> binding.tvCount.text =
                activity.getString(R.string.sdk_game_unzipping)

            GameInstallState.DOWNLOADING -> binding.tvCount.text =
                activity.getString(R.string.sdk_game_downloading)

            GameInstallState.INSTALLING -> binding.tvCount.text =
                activity.getString(R.string.sdk_game_installing)

            // Finished checks or installs re-query the state through startGame, which opens the
            // game if it is now LocalReady or OpenH5.
            GameInstallState.CHECK_FINISH, GameInstallState.INSTALL_FINISH -> startGame(gameType)
            // Failures show an error text but still re-run startGame, so an OpenH5 state can still
            // open the fallback URL.
            GameInstallState.CHECK_FAIL, GameInstallState.INSTALL_FAIL, GameInstallState.ENTER_FAIL -> {
                binding.tvCount.text = activity.getString(R.string.sdk_game_info_error)
                startGame(gameType)
            }

            else -> binding.tvCount.text = activity.getString(R.string.sdk_game_checking)
        }
    }

    override fun onGameState(gameType: String, status: GameDataStatus, utype: String) {
    }

    override fun onProgress(gameType: String, total: Long, current: Long, utype: String) {
        val totalSize = total.toDouble()
        // Downloaded share in whole percent
        val percent = if (totalSize > 0) divide2(100.toDouble() * current, totalSize).toInt() else 0
        // The manager may report other games, so only this dialog's game updates the UI.
        if (gameConfig?.gameType == gameType) {
            binding.tvMessage.text = activity.getString(R.string.format_percent, percent)
            binding.progressBar.progress = percent
        }
    }

    private var dialog: CommonDialog? = null

    override fun dismissDialog() {
        cancelLoading()
        dialog?.dismiss()
    }

    /**
     * dialog is assigned before loadGame, so an immediate open inside loadGame can dismiss it.
     */
    override fun show() {
        dialog = dialogBuilder.show()
        loadGame()
    }
}
