/*
 * Shows a placeholder screen whose toolbar depends on an IsBottom flag passed in the arguments.
 * The factory stores the flag, onCreate reads it back, and every onResume reapplies the toolbar
 * config so it is restored when the user returns to this screen.
 */
package bbin.mobile.ui.fragment

import android.os.Bundle
import app.common.AppExtraKey
import app.ui.base2.UndoneInjectFragment
import app.ui.binding.ContainerBinding
import app.viewmodel.AgreementState
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class UndoneFragment : UndoneInjectFragment<ContainerBinding, AgreementState>() {

    /**
     * False when the argument is missing or no arguments were set.
     */
    private var isBottom = false

    override val viewModelClass = AgreementState::class.java
    override val layoutId = R.layout.fragment_undone
    override val bindingVariableId = 32

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBottom = arguments?.getBoolean(AppExtraKey.IsBottom.name) == true
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    private fun updateToolbar(){
        // As a bottom tab the toolbar shows only the title. Otherwise it shows a back button in
        // the member style, with the same title.
        if(isBottom){
            setToolbarConfig(ToolBarConfig(
                getString(R.string.promotion_main),
                ToolBarType.ONLY_TITLE
            ))
        }else{
            setToolbarConfig(ToolBarConfig(
                getString(R.string.promotion_main),
                ToolBarType.ONLY_BACK,
                ToolBarStyle.MEMBER
            ))
        }

    }

    companion object Factory {
        /**
         * Use this instead of the constructor, so the flag is in the arguments before onCreate
         * reads it.
         */
        fun newInstance(isBottom: Boolean): UndoneFragment {
            val fragment = UndoneFragment()
            val args = Bundle()
            args.putBoolean(AppExtraKey.IsBottom.name, isBottom)
            fragment.arguments = args
            return fragment
        }
    }
}
