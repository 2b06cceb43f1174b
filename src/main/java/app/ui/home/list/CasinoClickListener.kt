/*
 * Hands checkLogin two callbacks. The first records the game with its tab index and title, then
 * opens it; the second navigates to the login fragment. checkLogin decides which one runs, and a
 * null model makes the click do nothing.
 */
package app.ui.home.list

import android.view.View
import app.analytics.AnalyticsTracker
import bbin.mobile.data.source.local.casinocategory.CasinoCategoryEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class CasinoClickListener(
    val model: MainViewModel?,
    val gameEntity: CasinoCategoryEntity,
    val index: Int,
    val tabTitle: String
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        model?.checkLogin({
            AnalyticsTracker.trackGameFromTab(
                gameEntity.gameType,
                gameEntity.appName.orEmpty(),
                gameEntity.gameKind,
                index,
                tabTitle
            )
            model?.openGame(gameEntity)
        }, {
            model?.navigate(R.id.action_mainTabFragment_to_loginFragment)
        })
    }
}
