/*
 * Lets the user set or change a four-character withdrawal password. The existence event sets
 * hasOldPassword. When that flag is false, the old-password row is shown and both fields must hold
 * four characters. When it is true, the row is hidden and only the new field is checked. Text
 * watchers re-run refreshSubmitButton on every edit, which keeps the confirm button's look and
 * clickability in step with those rules. A confirm event checks the same rules again, turns
 * loading on and calls changePassword. The result observer turns loading off, shows a message and
 * clears both fields.
 */
package bbin.mobile.ui.fragment.member.personal.withdrawalpwd

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.EventObserver
import app.orientation.Orientation
import app.orientation.OrientationLock
import app.core.common.text.TextWatcherAdapter
import app.password.editor.MainTabBaseFragment
import app.ui.withdrawalpwd.hilt.WithdrawalPwdFragmentBase
import app.upload.picker.UploadAttacher
import bbin.mobile.data.api.member.user.ModifyPwdResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarStyle
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.member.personal.WithdrawalPwdViewModel
import com.game6.`in`.r1.R
import javax.inject.Inject

@OrientationLock([Orientation.V4_LANDSCAPE])
class WithdrawalPwdFragment :
    WithdrawalPwdFragmentBase<app.ui.binding.WithdrawalPwdBinding, WithdrawalPwdViewModel>() {
    private fun observeViewModel() {
        viewModel.verifiedLive.observe(viewLifecycleOwner, EventObserver {
            clearInputs()
        })
        // The branch depends on hasOldPassword, which existenceLive set, and not on the event's
        // own value.
        viewModel.confirmLive.observe(viewLifecycleOwner, EventObserver { isVerified ->
            if (hasOldPassword) {
                val newPassword = viewDataBinding.etNewPwd.text.toString()
                // The empty check runs first, so "" gets the field-empty warning and "123" gets
                // the number error, while "1234" goes on to the request.
                if (newPassword == "") {
                    mainViewModel.showWarningEvent(getString(R.string.withdrawal_pwd_field_empty))
                    return@EventObserver
                }
                if (newPassword.length != 4) {
                    mainViewModel.showWarningEvent(getString(R.string.withdrawal_pwd_number_error))
                    return@EventObserver
                }
                // Loading is switched on here and only switched off in the modifyResultLive
                // observer.
                mainViewModel.setLoading(true)
                viewModel.changePassword(
                    viewDataBinding.etOldPwd.text.toString(),
                    viewDataBinding.etNewPwd.text.toString()
                )
            } else {
                val oldPassword = viewDataBinding.etOldPwd.text.toString()
                val newPassword = viewDataBinding.etNewPwd.text.toString()

                // Both fields are required in this branch; for example, an old value of "1234"
                // with an empty new value shows the field-empty warning.
                if (oldPassword == "" || newPassword == "") {
                    mainViewModel.showWarningEvent(getString(R.string.withdrawal_pwd_field_empty))
                    return@EventObserver
                }
                if (oldPassword.length != 4 || newPassword.length != 4) {
                    mainViewModel.showWarningEvent(getString(R.string.withdrawal_pwd_number_error))
                    return@EventObserver
                }
                mainViewModel.setLoading(true)
                viewModel.changePassword(oldPassword, newPassword)
            }
        })

        // This is a plain Observer rather than an EventObserver, so a stored result is delivered
        // again to the observer of a newly created view.
        viewModel.modifyResultLive.observe(viewLifecycleOwner, Observer<ModifyPwdResponse> { result ->
            mainViewModel.setLoading(false)

            // Only status "Y" shows the server's message; any other status shows the generic
            // failure text. Both paths clear the fields.
            if (result.status == "Y") {
                mainViewModel.showWarningEvent(result.message)
                clearInputs()
            } else {
                mainViewModel.showWarningEvent(getString(R.string.editor_submit_failure))
                clearInputs()

            }
        })

        // The flag is read by both the confirm handler and refreshSubmitButton. The old-password
        // label, field and container are shown only when it is false.
        viewModel.existenceLive.observe(viewLifecycleOwner, EventObserver { oldPasswordExists ->
            hasOldPassword = oldPasswordExists
            setViewVisible(viewDataBinding.tvOldPwd, !oldPasswordExists)
            setViewVisible(viewDataBinding.etOldPwd, !oldPasswordExists)
            setViewVisible(viewDataBinding.clOldPwd, !oldPasswordExists)
        })
    }

    private fun setupTextWatchers() {
        // setText("") in clearInputs also fires these watchers, so clearing the fields disables
        // the button again.
        viewDataBinding.etOldPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshSubmitButton()
            }
        })

        viewDataBinding.etNewPwd.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                refreshSubmitButton()
            }
        })
    }


    private fun refreshSubmitButton() {
        val oldPasswordLength = viewDataBinding.etOldPwd.text.toString().length
        val newPasswordLength = viewDataBinding.etNewPwd.text.toString().length

        // Worked cases: with the flag true, a new value of "1234" enables the button whatever the
        // old field holds; with it false, an old value of "12" and a new value of "1234" disable
        // it.
        if (hasOldPassword) {
            if (newPasswordLength != 4) {
                disableSubmit()
            } else {
                enableSubmit()
            }
        } else {
            if (oldPasswordLength != 4 || newPasswordLength != 4) {
                disableSubmit()
            } else {
                enableSubmit()
            }
        }
    }

    private fun clearInputs() {
        // Focus goes back to the old-password field before both fields are emptied.
        viewDataBinding.etOldPwd.requestFocus()
        viewDataBinding.etOldPwd.setText("")
        viewDataBinding.etNewPwd.setText("")
    }

    private fun setViewVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setupToolBar() {
        val toolBarConfig = ToolBarConfig(
            title = getString(R.string.personal_withdrawal_password),
            type = ToolBarType.ONLY_BACK,
            style = ToolBarStyle.MEMBER
        )
        setToolbarConfig(toolBarConfig)
    }

    private fun enableSubmit() {
        // Clickability, text color and background are changed together so the button's look always
        // matches whether it accepts taps; disableSubmit mirrors this.
        viewDataBinding.confirmButton.isClickable = true
        viewDataBinding.confirmButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        viewDataBinding.confirmButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_blue_radius4)
    }

    private fun disableSubmit() {
        viewDataBinding.confirmButton.isClickable = false
        viewDataBinding.confirmButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.grayB6))
        viewDataBinding.confirmButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.rounded_button_gray_radius4)
    }

    override fun onResume() {
        super.onResume()
        setupToolBar()
        bottomDrawerViewModel.showDrawer(true,this.parentFragment is MainTabBaseFragment)
        // As in onResume generally: the toolbar is rebuilt, the drawer is shown and feedback is
        // attached, here to pwdLayout.
        feedBack.attach(
            viewLifecycleOwner,
            this.viewDataBinding.pwdLayout
        ) {
            mainViewModel.navigate(R.id.feedBackFragment)
        }
    }

    override fun onPause() {
        // The drawer is closed before super.onPause, pairing with showDrawer in onResume.
        bottomDrawerViewModel.closeDrawer()
        super.onPause()
    }

    @Inject lateinit var feedBack: UploadAttacher
    /**
     * The flag starts false, so until existenceLive fires, both fields are shown and both need
     * four characters.
     */
    private var hasOldPassword = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override val viewModelClass: Class<WithdrawalPwdViewModel> get() =
        WithdrawalPwdViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupTextWatchers()
        // Called once on creation so the button starts disabled, because both fields begin at
        // length 0.
        refreshSubmitButton()
    }

    override val layoutId: Int get() = R.layout.fragment_withdrawal_pwd

    override val bindingVariableId: Int get() = 140
}
