package app.agreement

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.binding.InputFieldStyler
import app.binding.RegisterFieldWatcher
import app.common.EventObserver
import app.common.PatternBindResult
import app.register.check.RegisterField
import app.ui.base2.ScreenFragment
import app.ui.binding.RegisterBinding3
import bbin.mobile.data.api.register.RegisterInitResponse
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R

/**
 * The register form: loads the site's form, fills the currency and id-type spinners through the
 * subclass's adapters, checks the account and passwords as they are left, shows a field's error and hands the log-in result after registering to its status observer.
 */
abstract class RegisterBaseFragment : ScreenFragment<RegisterBinding3, RegisterViewModel>() {
    override val layoutId get() = R.layout.fragment_register
    override val bindingVariableId get() = 108
    override val viewModelClass get() = RegisterViewModel::class.java

    abstract fun getSubmitClickListener(): View.OnClickListener
    abstract fun getStatusObserver(): EventObserver<PatternBindResult>
    abstract fun setupSubmitButton()
    abstract fun setupCaptcha()
    abstract fun createCurrencyAdapter(currencyList: List<String>): ArrayAdapter<String>
    abstract fun createIdCodeAdapter(list: List<RegisterInitResponse.IdCodeOption>): ArrayAdapter<RegisterInitResponse.IdCodeOption>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseViewModel.resultSource.observe(viewLifecycleOwner, getStatusObserver())
        // startRegister reads the challenge settings from safeLobbyLive, which holds them only while observed
        baseViewModel.safeLobbyLive.observe(viewLifecycleOwner) { }
        baseViewModel.basicLive.observe(viewLifecycleOwner) { basic ->
            val currencies = basic?.currency?.split(",")?.filter { it.isNotBlank() } ?: return@observe
            viewDataBinding.countrySpinner.adapter = createCurrencyAdapter(currencies)
            viewDataBinding.countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    baseViewModel.changeCurrency(currencies[position])
                }
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
            if (baseViewModel.currency == null) currencies.firstOrNull()?.let { baseViewModel.changeCurrency(it) }
        }
        // the check code shows (its block bottomLayout, hidden till the form comes) and is checked as it is typed only on a
        // form that has one: RegisterFieldWatcher reads the form's rmNum
        val codeWatcher = RegisterFieldWatcher(viewDataBinding.extraLayout, viewDataBinding.rmNumInput, baseViewModel)
        baseViewModel.formInfoLive.observe(viewLifecycleOwner) { info ->
            val code = info?.rmNum?.aGSwitch == true
            viewDataBinding.bottomLayout.visibility = if (code) View.VISIBLE else View.GONE
            viewDataBinding.rmNumInput.removeTextChangedListener(codeWatcher)
            if (code) viewDataBinding.rmNumInput.addTextChangedListener(codeWatcher)
            val options = baseViewModel.idCodeOptions ?: return@observe
            viewDataBinding.bankSpinner.adapter = createIdCodeAdapter(options)
        }
        val b = viewDataBinding
        // The field the form stops at takes focus with its error: the one its own check shows (the server's refusal of the
        // account), else the empty or format text; the account check's answer shows under the account.
        baseViewModel.fieldErrorLive.observe(viewLifecycleOwner, EventObserver { (field, error) ->
            val (layout, input, format) = when (field) {
                RegisterField.INTRO -> Triple(b.referralLayout, b.referralInput, R.string.rex_intro_error)
                RegisterField.ACCOUNT -> Triple(b.accountLayout, b.accountInput, R.string.rex_account_error)
                RegisterField.NICKNAME -> Triple(b.inviteLayout, b.nicknameInput, R.string.rex_nickname_error)
                RegisterField.PASSWORD -> Triple(b.addressLayout, b.passwordInput, R.string.rex_password_error)
                RegisterField.CKPASSWORD -> Triple(b.confirmLayout, b.inviteInput, R.string.rex_check_password_error)
                RegisterField.REAL_NAME -> Triple(b.withdrawLayout, b.realNameInput, R.string.rex_realname_error)
                RegisterField.ENGLISH_NAME -> Triple(b.englishNameLayout, b.englishNameInput, R.string.rex_englishname_error)
                RegisterField.BIRTHDAY -> Triple(b.birthdayLayout, b.birthdayInput, R.string.rex_empty_error)
                RegisterField.COUNTRY -> Triple(b.countryLayout, b.countryInput, R.string.rex_country_error)
                RegisterField.ID_CODE -> Triple(b.codeLayout, b.idCodeInput, R.string.rex_idcode_error)
                RegisterField.PHONE -> Triple(b.phoneLayout, b.phoneInput, R.string.rex_phone_error)
                RegisterField.WECHAT -> Triple(b.wechatLayout, b.wechatInput, R.string.rex_wechat_error)
                RegisterField.WITHDRAWAL_PWD -> Triple(b.multiPwdLayout, b.multiPwdInput, R.string.rex_whithdrawal_error)
                RegisterField.QQ_NUM -> Triple(b.qqLayout, b.qqInput, R.string.rex_qq_error)
                RegisterField.EMAIL -> Triple(b.emailLayout, b.emailInput, R.string.rex_email_error)
                RegisterField.SECURE_CODE -> Triple(b.extraLayout, b.rmNumInput, R.string.rex_empty_error)
                RegisterField.CGPay_MAIL -> Triple(b.contentBinding.tilPassword, b.contentBinding.etPassword, R.string.registerCGPayFailedFormat)
                RegisterField.CGPay_CODE -> Triple(b.contentBinding.tilName, b.contentBinding.etName, R.string.rex_empty_error)
                else -> return@EventObserver
            }
            layout.error = layout.error?.takeIf { it.isNotBlank() } ?: getString(if (error == FocusError.Empty) R.string.rex_empty_error else format)
            input.requestFocus()
        })
        baseViewModel.accountResultLive.observe(viewLifecycleOwner, EventObserver {
            InputFieldStyler.setLayoutError(viewDataBinding.accountLayout, it == "ok", it)
        })
        setupSubmitButton()
        setupCaptcha()
        baseViewModel.fetchRegister()
    }

    // Each field's format is checked as it is typed, and a field whose format passes is checked by the server when it
    // is left (RegisterFieldWatcher); the form is sent only with every filled field checked. The watchers come once the
    // fields have their text back (coming back from the terms page) and check only the fields that hold some, so a field
    // nobody typed in shows no error. The CGPay binding's mail and code are checked for being filled in; Next has them checked by CheckCGPay.
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val b = viewDataBinding
        (listOf(b.accountLayout to b.accountInput, b.withdrawLayout to b.realNameInput, b.englishNameLayout to b.englishNameInput,
            b.countryLayout to b.countryInput, b.codeLayout to b.idCodeInput, b.phoneLayout to b.phoneInput, b.wechatLayout to b.wechatInput,
            b.multiPwdLayout to b.multiPwdInput, b.qqLayout to b.qqInput, b.emailLayout to b.emailInput,
            b.contentBinding.tilPassword to b.contentBinding.etPassword, b.contentBinding.tilName to b.contentBinding.etName
        ).map { (layout, input) -> input to RegisterFieldWatcher(layout, input, baseViewModel) } + listOf(
            b.referralInput to RegisterFieldWatcher(b.referralLayout, b.referralInput, baseViewModel, spinner = b.countrySpinner),
            b.nicknameInput to RegisterFieldWatcher(b.inviteLayout, b.nicknameInput, baseViewModel, b.accountInput),
            b.passwordInput to RegisterFieldWatcher(b.addressLayout, b.passwordInput, baseViewModel, b.accountInput),
            b.inviteInput to RegisterFieldWatcher(b.confirmLayout, b.inviteInput, baseViewModel, b.passwordInput))
        ).forEach { (input, watcher) ->
            input.addTextChangedListener(watcher)
            if (!input.text.isNullOrEmpty()) input.text = input.text
        }
    }

    fun setupToolbar() {
        setToolbarConfig(ToolBarConfig(getString(R.string.register_title), ToolBarType.ONLY_BACK))
    }
}
