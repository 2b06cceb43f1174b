/*
 * RxJava consumer that turns a NaviHolder into an action on MainViewModel: either a fragment
 * navigation or opening a game. The fragment path is chosen by naviType and the gameKind string.
 * The kinds "3_1", "12_1" and "75" go through runIfLoggedIn with a success block and a fallback
 * block, and every other kind navigates directly with a bundle. The game path may first stop with
 * a warning, and otherwise also goes through runIfLoggedIn.
 */
package bbin.mobile.viewmodel.activity

import io.reactivex.functions.Consumer
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import app.common.AppExtraKey
import app.common.Event
import com.game6.`in`.r1.R

/**
 * gameKind selects the branch, extra is passed to openGameWithParams, and recommendTab, which may
 * be null, goes into the navigation bundle.
 */
class RouteResultConsumer(
    private val viewModel: MainViewModel,
    private val gameKind: String,
    private val extra: Pair<String, Parcelable>?,
    private val recommendTab: Int?
) : Consumer<MainViewModel.NaviHolder> {
    override fun accept(navi: MainViewModel.NaviHolder) {
        // The fragment path needs naviType FRAGMENT and must not be kind "66" with an extra; for
        // example, a FRAGMENT navi with gameKind "66" and a non-null extra takes the game-opening
        // branch.
        if (navi.naviType == MainViewModel.NaviType.FRAGMENT && !(gameKind == "66" && extra != null)) {
            when (gameKind) {
                "3_1", "12_1", "75" -> {
                    // In the first block the navi is marked visited before any navigation. The
                    // second block is the fallback passed to runIfLoggedIn.
                    viewModel.runIfLoggedIn({
                        viewModel.markNaviVisited(navi)

                        // Kind "75" navigates with the lobby's game kind name instead of a bundle,
                        // and the return skips the bundle navigation below.
                        if (gameKind == "75") {
                            viewModel.navigateToNavi(navi.resId, navi, viewModel.getGameKindName(navi.lobbyId))
                            return@runIfLoggedIn
                        }

                        // The bundle carries the game kind and the recommend tab under the
                        // AppExtraKey names; a null recommendTab is stored as a null value.
                        val bundle = bundleOf(
                            AppExtraKey.GameKind.name to gameKind,
                            AppExtraKey.RecommendTab.name to recommendTab
                        )
                        viewModel.navigateFragment(navi.resId, bundle)
                    }, {
                        // In the fallback, kind "75" posts an event with an empty Bundle to
                        // navigationCommands, while "3_1" and "12_1" start logoutFlow.
                        if (gameKind == "75") {
                            viewModel.navigationCommands.value = Event(Bundle())
                        } else {
                            viewModel.logoutFlow()
                        }
                    })
                }
                else -> {
                    val bundle = bundleOf(
                        AppExtraKey.GameKind.name to gameKind,
                        AppExtraKey.RecommendTab.name to recommendTab
                    )

                    viewModel.navigateFragment(navi.resId, bundle)
                }
            }
        } else {
            // The check reads viewModel.lastNavi, not the incoming navi; a lobbyId of "Y" shows a
            // string-resource warning and opens nothing.
            if (viewModel.lastNavi.lobbyId == "Y") {
                val warningStr = viewModel.context.getString(R.string.err50402CA10002)
                viewModel.showWarningEvent(warningStr)
                return
            }
            viewModel.runIfLoggedIn({
                // The game opens with the navi's lobbyId in both id positions, empty strings and
                // null in between, and the lobby's game kind name.
                viewModel.openGameWithParams(navi.lobbyId, "", "", null, viewModel.getGameKindName(navi.lobbyId), navi.lobbyId, extra)
            }, {
                viewModel.logoutFlow()
            })
        }
    }
}
