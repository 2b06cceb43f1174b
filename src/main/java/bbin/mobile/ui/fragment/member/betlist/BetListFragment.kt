/*
 * Shows the bet list screen with the member-styled back toolbar, leaving its view model, binding
 * and layout to the base fragment through the three overridden properties.
 */
package bbin.mobile.ui.fragment.member.betlist

import app.ui.binding.BaseChangePasswordBinding
import app.ui.injection.betlist.BetListFragmentBase
import app.mobile.viewmodel.member.betlist.BetListViewModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class BetListFragment : BetListFragmentBase<BaseChangePasswordBinding, BetListViewModel>() {

    fun showToolbar() {
        val config = ToolBarConfig(
            title = getString(R.string.bet_list),
            type = ToolBarType.BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(config)
    }

    /**
     * The toolbar config is applied again on every resume, so it is restored when the user returns
     * to this screen.
     */
    override fun onResume() {
        super.onResume()
        showToolbar()
    }

    override val viewModelClass: Class<BetListViewModel> get() = BetListViewModel::class.java

    override val bindingVariableId: Int get() = 13

    override val layoutId: Int get() = R.layout.fragment_bet_list
}
