/*
 * Supplies the order screen's layout, binding variable id and view model class to the generic base
 * fragment, which relies on these overrides to inflate and bind the view.
 */
package bbin.mobile.ui.fragment.member.order

import app.ui.binding.SimpleTextBinding
import app.ui.hilt.order.HiltOrderFragment
import app.viewmodel.member.password.PwdViewModel
import com.game6.`in`.r1.R

class OrderFragment : HiltOrderFragment<SimpleTextBinding, PwdViewModel>() {

    override val layoutId: Int get() {
        return R.layout.fragment_order
    }

    override val bindingVariableId: Int get() {
        return 85
    }

    override val viewModelClass: Class<PwdViewModel> get() {
        return PwdViewModel::class.java
    }
}
