/*
 * Shows the bank list screen by giving the generic base fragment its layout, view model class and
 * binding variable id, and sets a member-style, back-only toolbar each time the fragment resumes.
 */
package bbin.mobile.ui.fragment.member.personal.banklist

import app.ui.bank.hilt.BankListHiltFragment
import app.ui.binding.OldPasswordBaseBinding
import app.password.PasswordViewModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

class BankListFragment : BankListHiltFragment<OldPasswordBaseBinding, PasswordViewModel>() {

    private fun setupToolbar() {
        setToolbarConfig(
            ToolBarConfig(
                title = getString(R.string.personal_banklist),
                type = ToolBarType.ONLY_BACK,
                style = ToolBarStyle.MEMBER
            )
        )
    }


    override val layoutId: Int get() {
        return R.layout.fragment_bank_list
    }

    override val viewModelClass: Class<PasswordViewModel> get() {
        return PasswordViewModel::class.java
    }

    override val bindingVariableId: Int get() {
        return 9
    }

    /**
     * The toolbar config is applied after the base onResume on every resume, so it is set again
     * whenever the screen returns to the foreground, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }
}
