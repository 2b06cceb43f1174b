/*
 * Shows a static screen from the webgl-not-supported layout with the toolbar hidden, and tapping
 * its icon pops the navigation back stack.
 */
package bbin.mobile.ui.fragment.game

import android.os.Bundle
import android.view.View
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import app.ui.base2.ScreenFragment
import app.viewmodel.AgreementState
import com.game6.`in`.r1.R
import app.ui.binding.IconBinding

class WebGlFragment : ScreenFragment<IconBinding, AgreementState>(), View.OnClickListener {

    override val bindingVariableId: Int = 32

    override val viewModelClass: Class<AgreementState> = AgreementState::class.java

    override val layoutId: Int = R.layout.fragment_webgl_notsupport

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so returning to this screen hides the toolbar again.
        this.hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.iconImage.setOnClickListener(this)
    }

    private fun hideToolBar() {
        val toolbar: ToolBarConfig = ToolBarConfig(type = ToolBarType.GONE)
        setToolbarConfig(toolbar)
    }

    override fun onClick(v: View?) {
        // navController may be null, and then the tap does nothing.
        navController?.popBackStack()
    }
}
