package bbin.mobile.ui.dialog

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import bbin.mobile.data.model.GameConfig
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R
import com.xbb.xbbcasinosdk.XBBCasinoGameManager

/**
 * Opens a casino SDK game (game kind "76"): the loading state ends and the SDK game page is
 * opened with the game's config and the business sid it was granted; the page runs the game
 * through the app's casino game manager.
 */
class CasinoGameOpener(
    private val activity: Activity,
    private val gameManager: XBBCasinoGameManager,
    private val mainViewModel: MainViewModel,
    private val gameConfig: GameConfig,
    private val sid: String,
    private val openGameCallback: (id: Int, bundle: Bundle) -> Unit
) {

    fun show() {
        mainViewModel.setLoading(false)
        openGameCallback(
            R.id.xbbCasinoSDKGameFragment,
            bundleOf(AppExtraKey.GameConfig.name to gameConfig, AppExtraKey.GameSDKSid.name to sid)
        )
    }
}
