/*
 * Reports a tap on the left card to AnalyticsTracker, then calls MainViewModel.goLobby, both with
 * the first entry's gameKind.
 */
package app.ui.home.card

import android.view.View
import app.analytics.AnalyticsTracker
import bbin.mobile.data.source.local.defaultData.DefaultDataEntity
import bbin.mobile.viewmodel.activity.MainViewModel

/**
 * 左側（firstContainer）點擊：開啟第一款遊戲
 */
class FirstCardClickListener(
    private val defaultData: List<DefaultDataEntity>,
    private val mainViewModel: MainViewModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Index 0 is read only at tap time, so an empty list throws when the card is tapped.
        AnalyticsTracker.trackHomeGameClick(defaultData[0].gameKind)
        mainViewModel.goLobby(defaultData[0].gameKind)
    }
}
