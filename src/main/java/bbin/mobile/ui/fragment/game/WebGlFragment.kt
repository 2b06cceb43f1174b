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

    override fun getBindingVariableId(): Int {
        return 32
    }

    override fun getViewModelClass(): Class<AgreementState> {
        return AgreementState::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_webgl_notsupport
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the toolbar stays hidden whenever this screen comes back to
        // the front.
        this.hideToolBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconImage.setOnClickListener(this)
    }

    private fun hideToolBar() {
        val toolbar: ToolBarConfig = ToolBarConfig(showMenu = ToolBarType.GONE)
        baseActivity.setToolBarConfig(toolbar)
    }

    override fun onClick(v: View?) {
        // Tapping the icon leaves this screen. Nothing happens when navController is null.
        navController?.popBackStack()
    }
}
