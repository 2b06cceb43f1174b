package core.client.android.ui.common.fragment.game

import app.common.AppExtraKey
import app.ui.game.BaseGameFragment
import bbin.mobile.data.model.GameConfig

/**
 * The site's game page: the lobby's game web page with the hooks a site overrides (progress,
 * orientation, page events) and the URL it was opened with.
 */
abstract class BaseFragment : BaseGameFragment() {

    /** The page's loading bars. */
    inner class ProgressState {
        fun setProgressVisible(visible: Boolean) = onProgress(if (visible) 0 else 100)
    }

    val progressViewModel = ProgressState()

    open fun hideProgress() = progressViewModel.setProgressVisible(false)

    open fun forcePortrait() {}

    open fun restorePortrait() {}

    open fun onPageEvent(pageName: String, eventName: String) {}

    override fun setupGameView() {}

    @Suppress("DEPRECATION")
    fun gameUrl(): String? = (arguments?.getSerializable(AppExtraKey.GameConfig.name) as? GameConfig)?.url
}
