/*
 * Reports a tap on the right card to AnalyticsTracker, then calls MainViewModel.goLobby, both with
 * the second entry's gameKind.
 */
package app.ui.home.card

import android.view.View
import app.analytics.AnalyticsTracker
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.viewmodel.activity.MainViewModel

/**
 * 右側（secondContainer）點擊：開啟第二款遊戲
 */
class SecondCardClickListener(
    private val defaultData: List<DefaultDataEntity>,
    private val mainViewModel: MainViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Index 1 is read only at tap time, so a list with fewer than two entries throws when the
        // card is tapped.
        AnalyticsTracker.trackHomeGameClick(defaultData[1].gameKind)
        mainViewModel.goLobby(defaultData[1].gameKind)
    }
}
