/*
 * Runs the forgot-password screen: three inputs (account, captcha, password) are checked as the
 * user types and again when the get-code button is tapped, and each check writes a flag in the
 * view model. Submission only starts when canSubmit, canSendCode and canVerify all hold true. The
 * response either shows a warning with the server message or a dialog naming the mail address,
 * whose dismiss pops this screen. A toast event resets the verify code and clears the password
 * field, and the verify code is requested once the view exists.
 */
package bbin.mobile.ui.fragment.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.lifecycle.Observer
import app.di.AppConfig
import app.ui.login.ForgetPwdHiltFragment
import app.dialog2.WarningDialog
import app.common.EventObserver
import app.common.PasswordRules
import app.core.common.text.TextWatcherAdapter
import bbin.mobile.data.api.login.password.ForgetPwdResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.login.ForgetPwdViewModel
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputLayout
import app.ui.binding.ForgetPwdBinding2 as FragmentForgetPwdBinding

class ForgetPwdFragment : ForgetPwdHiltFragment<FragmentForgetPwdBinding, ForgetPwdViewModel>() {

    fun observeViewModel() {
        // Any event from submitState pops this screen; the Boolean it carries is never read.
        baseViewModel.submitState.observe(viewLifecycleOwner, EventObserver<Boolean> {
            navigateBack()
        })
        // Loading is switched off before branching, so the spinner stops on both the warning path
        // and the dialog path.
        baseViewModel.forgetPwdResultData.observe(
            viewLifecycleOwner,
            Observer<ForgetPwdResponse> { response ->
                mainViewModel.setLoading(false)

                // A blank mail address is treated as failure and the server's msg is shown instead
                // of the dialog.
                if (response.mail_address.isBlank()) {
                    mainViewModel.showWarningEvent(response.msg)
                    return@Observer
                }
                val dialog = WarningDialog(requireActivity())
                // The mail address sits between two string resources, so the dialog reads as one
                // sentence around the address.
                dialog.setContent(getString(R.string.forgetPwdtxt1) + response.mail_address + getString(R.string.forgetPwdtxt2))
                dialog.bindDismissButtonWithCallback {
                    navController?.popBackStack()
                }
                dialog.createDialog()
            })
        // All three fields are validated here first because the watchers fire only on text
        // changes, so an untouched field would otherwise leave its flag unset.
        viewDataBinding.btnGetCode.setOnClickListener {
            validateInput(viewDataBinding.etAccount.text.toString(), viewDataBinding.tilAccount, viewDataBinding.etAccount.id)
            validateInput(viewDataBinding.etCaptcha.text.toString(), viewDataBinding.tilCaptcha, viewDataBinding.etCaptcha.id)
            validateInput(viewDataBinding.etPassword.text.toString(), viewDataBinding.tilPassword, viewDataBinding.etPassword.id)
            // Comparing with true treats a flag that was never set (null) the same as false.
            if (baseViewModel.canSubmit.value == true && baseViewModel.canSendCode.value == true && baseViewModel.canVerify.value == true) {
                baseViewModel.submitForgetPassword()
            }
        }

        baseViewModel.loading.observe(viewLifecycleOwner, EventObserver<Boolean> { loading ->
            mainViewModel.setLoading(loading)
        })
        // The event's payload is ignored; any toast event forces canVerify to false and empties
        // the password field.
        baseViewModel.toast.observe(viewLifecycleOwner, EventObserver<Boolean> {
            baseViewModel.verifyCode = ""
            baseViewModel.canVerify.value = false
            viewDataBinding.etPassword.setText("")
        })
    }

    /**
     * Each watcher forwards the field's final text to validateInput with that field's layout and
     * view id.
     */
    fun addTextWatchers() {
        viewDataBinding.etAccount.addTextChangedListener(
            AccountTextWatcher(viewDataBinding, this)
        )

        viewDataBinding.etCaptcha.addTextChangedListener(
            WithdrawalPwdTextWatcher(viewDataBinding, this)
        )

        viewDataBinding.etPassword.addTextChangedListener(
            SecureCodeTextWatcher(viewDataBinding, this)
        )
    }

    fun setupToolbar() {
        setToolbarConfig(ToolBarConfig(getString(R.string.forgot_password),ToolBarType.ONLY_TITLE))
    }

    private fun navigateBack() {
        navController?.popBackStack()
    }

    override val layoutId: Int get() {
        return R.layout.fragment_forget_pwd
    }

    override val viewModelClass: Class<ForgetPwdViewModel> get() {
        return ForgetPwdViewModel::class.java
    }

    override val bindingVariableId: Int get() {
        return 37
    }

    /**
     * The toolbar is applied on every resume, so it is restored whenever this screen returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewDataBinding.tvTitle.text = "@${AppConfig.separator()}"
        observeViewModel()
        // Observers are registered before the verify code is requested.
        baseViewModel.loadVerifyCode()

        viewDataBinding.btnNext.setOnClickListener {
            navigateBack()
        }

        addTextWatchers()
    }

    /**
     * Holds the binding and the fragment so it can call validateInput on the fragment.
     */
    private class AccountTextWatcher(
        private val binding: FragmentForgetPwdBinding,
        private val fragment: ForgetPwdFragment
    ) :
        TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fragment.validateInput(
                editable.toString(),
                binding.tilAccount,
                binding.etAccount.id
            )
        }

    }

    private class WithdrawalPwdTextWatcher(
        private val binding: FragmentForgetPwdBinding,
        private val fragment: ForgetPwdFragment
    ) : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fragment.validateInput(
                editable.toString(),
                binding.tilCaptcha,
                binding.etCaptcha.id
            )
        }

    }

    private class SecureCodeTextWatcher(
        private val binding: FragmentForgetPwdBinding,
        private val fragment: ForgetPwdFragment
    ) :
        TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            fragment.validateInput(
                editable.toString(),
                binding.tilPassword,
                binding.etPassword.id
            )
        }
    }

    /**
     * The empty check always runs and sets the flag; the format check runs only for non-empty text
     * and overwrites that flag. Example: "" gives the empty error and false, while a non-empty
     * account value can first set true and then false if PasswordRules rejects it.
     */
    private fun validateInput(s: String, inputField: TextInputLayout, id: Int) {
        val isValid = validateNotEmpty(s, inputField)
        updateFieldState(isValid, id)
        if (isValid && s != "") {
            val isFormatValid = validateFormat(s, id, inputField)
            updateFieldState(isFormatValid, id)
        }
    }

    fun validateNotEmpty(s: String, inputField: TextInputLayout): Boolean {
        val isValid = s != ""
        showError(inputField, isValid, getString(R.string.rex_empty_error))
        return isValid
    }

    /**
     * An id matching neither branch keeps isValid true with a null message, which clears any error
     * on the field.
     */
    fun validateFormat(s: String, id: Int, inputField: TextInputLayout): Boolean {
        var isValid = true
        var errorMessage: String? = null

        when (id) {
            R.id.etAccount -> {
                isValid = PasswordRules.isValidAccount(s)
                if (!isValid) {
                    errorMessage = getString(R.string.rex_account_error)
                }
            }

            R.id.etWithdrawalPwd -> {
                isValid = PasswordRules.isValidWithdrawalPwd(s)
                if (!isValid) {
                    errorMessage = getString(R.string.rex_whithdrawal_error)
                }
            }
        }

        showError(inputField, isValid, errorMessage)
        return isValid
    }

    /**
     * A null error also clears the field's error, since TextInputLayout treats null as no error.
     */
    fun showError(inputField: TextInputLayout, isValid: Boolean, error: String?) {
        if (isValid) {
            inputField.error = null
        } else {
            inputField.error = error
        }
    }

    /**
     * Ids not listed here leave every flag unchanged.
     */
    fun updateFieldState(isValid: Boolean, id: Int) {
        when (id) {
            R.id.etAccount -> baseViewModel.canSubmit.value = isValid
            R.id.etSecureCode -> baseViewModel.canVerify.value = isValid
            R.id.etWithdrawalPwd -> baseViewModel.canSendCode.value = isValid
        }
    }
}
