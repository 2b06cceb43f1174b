package app.agreement

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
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
 * subclass's adapters, checks the account and passwords as they are left and hands the log-in result after registering to its status observer.
 */
abstract class RegisterBaseFragment : ScreenFragment<RegisterBinding3, RegisterViewModel>() {
    override val layoutId get() = R.layout.fragment_register
    override val bindingVariableId get() = 108
    override val viewModelClass2 get() = RegisterViewModel::class.java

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
        baseViewModel.formInfoLive.observe(viewLifecycleOwner) {
            val options = baseViewModel.idCodeOptions ?: return@observe
            viewDataBinding.bankSpinner.adapter = createIdCodeAdapter(options)
        }
        // Each field is checked when it loses focus; the form is sent only with every filled field checked.
        viewDataBinding.accountInput.setOnFocusChangeListener { _, focused -> if (!focused) baseViewModel.account?.let { baseViewModel.checkAccount(it) } }
        viewDataBinding.passwordInput.setOnFocusChangeListener { _, focused -> if (!focused) baseViewModel.checkInputField(RegisterField.PASSWORD, baseViewModel.account.orEmpty()) }
        viewDataBinding.inviteInput.setOnFocusChangeListener { _, focused -> if (!focused) baseViewModel.checkInputField(RegisterField.CKPASSWORD, baseViewModel.password.orEmpty()) }
        setupSubmitButton()
        setupCaptcha()
        baseViewModel.fetchRegister()
    }

    fun setupToolbar() {
        setToolbarConfig(ToolBarConfig(getString(R.string.register_title), ToolBarType.ONLY_BACK))
    }
}
