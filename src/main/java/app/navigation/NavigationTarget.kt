/*
 * Closed set of navigation destinations: nothing, a fragment action, a game SDK fragment action,
 * or a web view built from a game configuration.
 */
package app.navigation

import app.common.GameNaviAction
import app.common.NaviAction
import bbin.mobile.data.model.GameConfig

sealed class NavigationTarget {
    object EMPTY : NavigationTarget()
    data class NavigateFragment(val naviAction: NaviAction) : NavigationTarget()
    data class NavigateSDKFragment(val gameNaviAction: GameNaviAction) : NavigationTarget()
    data class NavigateWebView(val gameConfig: GameConfig) : NavigationTarget()
}
