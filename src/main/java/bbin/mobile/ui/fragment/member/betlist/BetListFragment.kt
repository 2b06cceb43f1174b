package bbin.mobile.ui.fragment.member.betlist

import app.ui.injection.betlist.BetListFragmentBase
import app.mobile.viewmodel.member.betlist.BetListViewModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class BetListFragment : BetListFragmentBase() {

    fun showToolbar() {
        val config = ToolBarConfig(
            title = getString(R.string.bet_list),
            type = ToolBarType.BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(config)
    }

    /**
     * Called on every resume, so this screen's title and back button come back after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        showToolbar()
    }

    override fun getViewModelClass(): Class<BetListViewModel> = BetListViewModel::class.java

    override fun getPageId(): Int = 13

    override fun getLayoutId(): Int = R.layout.fragment_bet_list
}
