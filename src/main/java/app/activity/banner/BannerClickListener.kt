/*
 * Handles a tap on a banner image. For an activity row, it runs the tapped entry's funActivity if
 * that is set. Otherwise it calls mainViewModel.checkLogin with two actions. The first action may
 * navigate to an award route, always records analytics, and opens the entry's link in a web view.
 * The second action navigates to the login screen.
 */
package app.activity.banner

import app.analytics.AnalyticsTracker
import app.analytics.AwardAdvRoute
import app.analytics.AwardUrlBuilder
import app.ui.binding.BannerItemBinding
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.casino.CasinoViewModel
import com.game6.`in`.r1.R
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(
    val activityOrGame: ActivityOrGame,
    val binding: BannerItemBinding,
    private val mainViewModel: MainViewModel,
    private val casinoViewModel: CasinoViewModel
) :
    OnBannerListener {
    override fun OnBannerClick(position: Int) {
        // let returns Unit here, so the elvis branch runs only when the row has no activity list.
        // That branch passes NoOpAction plus the login navigation.
        activityOrGame.activity?.let {
            // 若有传入函数则执行，否则执行 mainViewModel.runIfLoggedIn
            (it[position].funActivity ?: {
                mainViewModel.checkLogin({
                    val item = it[position].entity
                    // 有 eventKey 且状态为 3 或 4 时跳转
                    if (!item.eventKey.isNullOrEmpty() && (item.status == 3 || item.status == 4)) {
                        // Status 3 builds an EventIdRoute and status 4 an EventKeyRoute, both from
                        // eventKey. The !! holds because of the isNullOrEmpty check above.
                        val route = if (item.status == 3) {
                            AwardAdvRoute.EventIdRoute(item.eventKey!!)
                        } else {
                            AwardAdvRoute.EventKeyRoute(item.eventKey!!)
                        }
                        AwardAdvRoute.navigator.navigate(binding.root.context, route)
                    }

                    // Tracking runs whether or not a route was opened, using the start image's cn
                    // URL.
                    AnalyticsTracker.trackLobbyGame(
                        item.name,
                        item.start.image.cn,
                        item.gameKind,
                        casinoViewModel.getParentTab(),
                        casinoViewModel.getSubTab()
                    )

                    val link = item.link
                    if (!link.isNullOrEmpty()) {
                        // For gameKind "fishing", "5", "76" or "107", AwardUrlBuilder rebuilds the
                        // link with the gameKind. Other kinds open the link unchanged.
                        val data = when (item.gameKind) {
                            "fishing", "5", "76", "107" -> AwardUrlBuilder.build(
                                link,
                                item.gameKind
                            )

                            else -> link
                        }
                        mainViewModel.openWebView(data, item.name)
                    }
                }, {
                    mainViewModel.navigate(R.id.action_casinoFragment_to_loginFragment)
                })
            })()

        } ?: mainViewModel.checkLogin(NoOpAction, {
            mainViewModel.navigate(R.id.action_casinoFragment_to_loginFragment)
        })
    }
}
