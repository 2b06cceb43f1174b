package bbin.mobile.ui.fragment.member.order

import app.ui.hilt.order.HiltOrderFragment
import app.viewmodel.member.password.PwdViewModel
import com.game6.`in`.r1.R

/**
 * Supplies only the layout, binding variable and view model class to HiltOrderFragment.
 */
class OrderFragment : HiltOrderFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_order
    }

    override fun getBindingVariableId(): Int {
        return 85
    }

    override fun getViewModelClass2(): Class<PwdViewModel>? {
        return PwdViewModel::class.java
    }
}
