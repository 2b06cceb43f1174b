/*
 * Shows the dealing list screen with the member-styled back toolbar, titled from its own string
 * resource, and gives the base fragment its view model class, binding variable and layout.
 */
package bbin.mobile.ui.fragment.member.dealinglist

import app.ui.binding.ChangePasswordBindingBase
import app.ui.injection.dealinglist.DealingListFragmentBase
import app.mobile.viewmodel.member.dealinglist.DealingListViewModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class DealingListFragment : DealingListFragmentBase<ChangePasswordBindingBase, DealingListViewModel>() {

    fun showToolbar() {
        val config = ToolBarConfig(
            title = getString(R.string.dealing_list),
            type = ToolBarType.BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(config)
    }

    /**
     * The toolbar config is set again on each resume, so it is shown again whenever the user comes
     * back to this fragment.
     */
    override fun onResume() {
        super.onResume()
        showToolbar()
    }

    override val viewModelClass: Class<DealingListViewModel> get() = DealingListViewModel::class.java

    override val bindingVariableId: Int get() = 20

    override val layoutId: Int get() = R.layout.fragment_dealing_list
}
