/*
 * Keeps the game screen in portrait. The orientation callbacks and page events set
 * SCREEN_ORIENTATION_PORTRAIT on the host activity before deferring to the base class, and hiding
 * progress goes through the shared progress view model. When the fragment has no activity, the
 * orientation step is skipped.
 */
package com.obverio.aio6.v6.ui.fragment.game

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import com.blankj.utilcode.util.Utils
import core.client.android.ui.common.fragment.game.BaseFragment

class GameFragment : BaseFragment() {

    override fun hideProgress() {
        progressViewModel.setProgressVisible(false)
    }

    override fun forcePortrait() {
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.forcePortrait()
    }

    override fun restorePortrait() {
        // This is posted through Utils.runOnUiThread, so super.restorePortrait below may run
        // before the orientation is applied.
        Utils.runOnUiThread {
            activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        }
        super.restorePortrait()
    }

    // Force the orientation to Portrait mode for game fragment
    override fun onPageEvent(pageName: String, eventName: String) {
        activity?.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
        super.onPageEvent(pageName, eventName)
    }
}
