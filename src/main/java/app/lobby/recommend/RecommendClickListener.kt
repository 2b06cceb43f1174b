/*
 * Opens a recommended game on tap by handing checkLogin two callbacks: one opens the entity, and
 * the other navigates from the casino screen to the login screen.
 */
package app.lobby.recommend

import android.view.View
import bbin.mobile.data.source.local.recommend.RecommendEntity
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class RecommendClickListener(
    private val mainViewModel: MainViewModel,
    private val gameEntity: RecommendEntity
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        mainViewModel.checkLogin(
            {
                mainViewModel.openGame(gameEntity)
            },
            {
                mainViewModel.navigate(R.id.action_casinoFragment_to_loginFragment)
            }
        )
    }
}
