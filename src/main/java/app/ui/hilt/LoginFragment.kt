/*
 * Drives the password login screen. onViewCreated shows the app version, hooks up the observers
 * and click listeners, and clears the account label. Clicks lead to register or privacy
 * navigation, or to input validation in the view model. The login state observer acts on the bind
 * result. On success it either starts the VIP countdown or fetches config. On a pattern result it
 * pops the login screen and opens pattern setting with an AfterLoginEvent name. The error observer
 * given to the base class writes each message into the password label.
 */
package app.ui.hilt

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.common.EventObserver
import app.common.PatternBindResult
import app.ui.binding.LoginPasswordTabBinding
import bbin.mobile.data.api.login.AfterLoginEvent
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import com.game6.`in`.r1.R

class LoginFragment : HiltLoginFragment(), View.OnClickListener {

    companion object Factory {

        fun create(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * Shows error messages in passwordLabel instead of a toast.
     */
    private val messageObserver = EventObserver<String> {
        viewDataBinding.passwordLabel.text = it
    }

    @SuppressLint("SetTextI18n")
    private fun resetDomainView() {
        viewDataBinding.accountLabel.text = ""
        viewDataBinding.registerButton.visibility = View.GONE
    }

    private fun observeLoginResult() {
        viewModel.serviceList.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.openEsbPlus(it)
        })
    }

    private fun showVersionName() {
        viewDataBinding.let {
            // Falls back to the fixed string when the context, the package info or versionName is
            // null.
            val versionName: String = context?.packageManager?.getPackageInfo(context?.packageName, 0)?.versionName ?: "6.1.81"
            it.hintLabel.text = versionName
        }
    }

    override fun onClick(view: View?) {
        // A null view or an unmatched id does nothing.
        when (view?.id) {
            R.id.btnRegister -> {
                val controller = navController
                controller?.navigate(R.id.action_loginFragment_to_registerFragment)
            }
            R.id.btnPrivacy -> {
                val controller = navController
                controller?.navigate(R.id.privacyFragment)
            }
            R.id.btnAccountLogin -> {
                viewModel.validateLoginInput()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showVersionName()
        observeViewModel()
        observeLoginResult()
        resetDomainView()
        viewDataBinding.registerButton.setOnClickListener(this)
        viewDataBinding.loginButton.setOnClickListener(this)
        viewDataBinding.forgotButton.setOnClickListener(this)
    }

    override fun getLoginStateObserver(): EventObserver<PatternBindResult> = EventObserver {
        when (it) {
            PatternBindResult.SUCCESS -> {
                // hasConfig is read once, so exactly one of the countdown or the config fetch
                // runs.
                var hasConfig = viewModel.hasConfig()
                if (hasConfig) {
                    mainViewModel.triggerVipCountdown()
                }
                if (!hasConfig) viewModel.fetchConfig()
            }
            PatternBindResult.BIND_PATTERN -> {
                val bundle = bundleOf("AfterLoginEvent" to AfterLoginEvent.BindPattern.name)
                // Inclusive popBackStack removes the login screen itself, so going back from
                // pattern setting does not return here.
                navController?.popBackStack(R.id.loginFragment, true)
                navigateToPatternSetting(bundle)
            }
            PatternBindResult.BIND_WITH_EXIST_PATTERN -> {
                val bundle = bundleOf("AfterLoginEvent" to AfterLoginEvent.BindWithExistPattern.name)
                navController?.popBackStack(R.id.loginFragment, true)
                navigateToPatternSetting(bundle)
            }
            // FAIL and any other result both show the same long login_fail toast.
            PatternBindResult.FAIL -> Toast.makeText(context, getString(R.string.login_fail), Toast.LENGTH_LONG).show()
            else -> Toast.makeText(context, getString(R.string.login_fail), Toast.LENGTH_LONG).show()
        }
    }

    override fun getErrorObserver() = messageObserver

    /**
     * Passes the bundle carrying the AfterLoginEvent name to pattern setting; does nothing when
     * navController is null.
     */
    fun navigateToPatternSetting(bundle: Bundle) {
        navController?.navigate(R.id.patternSettingFragment, bundle)
    }
}
