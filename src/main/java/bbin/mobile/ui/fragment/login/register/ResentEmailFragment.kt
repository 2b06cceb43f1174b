/*
 * Checks the account, email and image-code inputs of the resend-email form and asks
 * ResentEmailViewModel to resend the mail only when all three pass. Each field's result lives in
 * one view-model flag, written by validateAndUpdate. The text watchers call it on every edit, and
 * the submit button calls it for all fields at once. View-model events drive the rest: navigation
 * shows a sent dialog first, loading toggles the activity-wide loading state, and a third event
 * clears the image code.
 */
package bbin.mobile.ui.fragment.login.register

import android.os.Bundle
import android.view.View
import app.agreement.ResentEmailHiltFragment
import app.common.EventObserver
import app.common.PasswordRules
import app.dialog2.WarningDialog
import app.ui.binding.ResendEmailBinding
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.login.register.ResentEmailViewModel
import com.game6.`in`.r1.R
import com.google.android.material.textfield.TextInputLayout

class ResentEmailFragment : ResentEmailHiltFragment<ResendEmailBinding, ResentEmailViewModel>() {

    // 保存传递过来的 Bundle 数据
    private var args: Bundle? = null

    override val layoutId: Int get() = R.layout.fragment_resent_email

    override val viewModelClass: Class<ResentEmailViewModel> get() = ResentEmailViewModel::class.java

    override val bindingVariableId: Int get() = 139

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化 args，确保在 Fragment 创建时接收到参数
        arguments?.let {
            args = it
        }
    }

    override fun onResume() {
        super.onResume()

        // 设置工具栏，只显示返回按钮
        setToolbarConfig(ToolBarConfig(getString(R.string.emailverify_submit), ToolBarType.ONLY_BACK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSubmitClick()
        observeViewModel()
        addTextWatchers()
        loadSecureIcon()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 添加文本监听器
    private fun addTextWatchers() {
        // Each watcher holds this fragment and the binding, so edits made before submit already
        // update the error text and the flags.
        val binding = viewDataBinding as ResendEmailBinding
        binding.etAccount.addTextChangedListener(AccountTextWatcher(binding, this))
        binding.etEmail.addTextChangedListener(EmailTextWatcher(binding, this))
        binding.etSecureCode.addTextChangedListener(SecureCodeTextWatcher(binding, this))
    }

    // 观察 ViewModel 中的事件
    private fun observeViewModel() {
        val viewModel = baseViewModel as ResentEmailViewModel

        // 观察导航事件
        viewModel.navigation.observe(viewLifecycleOwner, EventObserver {
            // Navigation runs inside the callback given to the dialog, not right away, so the page
            // changes only through that dialog.
            WarningDialog(requireActivity()).apply {
                setContent(getString(R.string.resentemail_sent))
                bindDismissButton()
                bindDismissButtonWithCallback {
                    // 执行实际的导航操作
                    navController?.navigate(it.resId, it.bundle)
                }
                createDialog()
            }
        })

        // 观察显示 Loading 事件
        viewModel.loadingState.observe(viewLifecycleOwner, EventObserver {
            // Loading is shown through the activity's MainViewModel, so the indicator belongs to
            // the activity rather than this fragment's view.
            getActivityViewModel().setLoading(it)
        })

        // 清空验证码输入
        viewModel.getLoadingStatus().observe(viewLifecycleOwner, EventObserver {
            // Setting the text to an empty string fires SecureCodeTextWatcher. That reruns
            // validateAndUpdate with an empty string, which shows the empty-code error on
            // layoutSecureCode and keeps imageEnabled false.
            viewModel.apply {
                verifyCode = ""
                imageEnabled.value = false
                (viewDataBinding as ResendEmailBinding).etSecureCode.setText("")
            }
        })
    }

    // 根据语言加载验证码图片
    private fun loadSecureIcon() {
        // Only the exact language value "en" gets the English image. Every other value, including
        // any other English variant, falls back to the Chinese one.
        val language = AppCtrlUtils.appCtrlGetLanguage()

        when (language) {
            "en" -> (viewDataBinding as ResendEmailBinding).ivEye1.setImageResource(R.drawable.secure_icon_en)
            else -> (viewDataBinding as ResendEmailBinding).ivEye1.setImageResource(R.drawable.secure_icon_cn)
        }
    }


    // 更新字段的有效性状态
    private fun setFieldValid(isValid: Boolean, viewId: Int) {
        // The flag names do not match the fields. etAccount sets emailEnabled, etEmail sets
        // codeEnabled and etSecureCode sets imageEnabled, and submit reads all three. Any other
        // view id changes nothing.
        val viewModel = baseViewModel as ResentEmailViewModel

        when (viewId) {
            R.id.etAccount -> viewModel.emailEnabled.value = isValid
            R.id.etEmail -> viewModel.codeEnabled.value = isValid
            R.id.etSecureCode -> viewModel.imageEnabled.value = isValid
        }
    }

    // 设置输入框的错误提示
    private fun setLayoutError(layout: TextInputLayout, isValid: Boolean, message: String? = null) {
        // A valid field always clears the error, whatever message was passed.
        if (isValid) layout.error = null else layout.error = message
    }

    // 检查空白
    private fun checkEmptyField(text: String, viewId: Int, layout: TextInputLayout): Boolean {
        val errorMessage = when (viewId) {
            R.id.etAccount -> getString(R.string.plz_keyin_account)
            R.id.etEmail -> getString(R.string.plz_keyin_email)
            R.id.etSecureCode -> getString(R.string.rex_empty_error)
            else -> getString(R.string.rex_empty_error)
        }

        // Only the empty string fails here, so input made only of spaces counts as filled and goes
        // on to the format check.
        val isValid = text != ""
        setLayoutError(layout, isValid, errorMessage)
        return isValid
    }

    // 根据规则验证输入合法性
    private fun validateFormat(text: String, viewId: Int, layout: TextInputLayout): Boolean {
        // Only account and email have format rules. The image code has none, so once it is
        // non-empty it is valid and its error is cleared.
        val error = when (viewId) {
            R.id.etAccount -> if (!PasswordRules.isValidAccount(text)) getString(R.string.rex_account_error) else null
            R.id.etEmail -> if (!PasswordRules.isEmail(text)) getString(R.string.rex_email_error) else null
            else -> null
        }
        val isValid = error == null
        setLayoutError(layout, isValid, error)
        return isValid
    }

    /**
     * Runs in two stages that both write the same flag, so the format result overrides the
     * empty-check result. For example, a non-empty email first sets codeEnabled to true. If
     * PasswordRules.isEmail then rejects it, rex_email_error is shown and codeEnabled becomes
     * false.
     */
    fun validateAndUpdate(text: String, layout: TextInputLayout, viewId: Int) {
        val isNotEmpty = checkEmptyField(text, viewId, layout)
        setFieldValid(isNotEmpty, viewId)
        if (isNotEmpty && text != "") {
            val isFormatValid = validateFormat(text, viewId, layout)
            setFieldValid(isFormatValid, viewId)
        }
    }

    // 设置提交按钮点击事件
    private fun setupSubmitClick() {
        val binding = viewDataBinding as ResendEmailBinding

        // 點擊提交
        binding.btnSubmit.setOnClickListener {

            // 账号
            val accountText = binding.etAccount.text.toString()
            val accountInput = binding.layoutAccount
            validateAndUpdate(accountText, accountInput, binding.etAccount.id)

            // 邮箱
            val passwordText = binding.etEmail.text.toString()
            val passwordInput = binding.layoutEmail
            validateAndUpdate(passwordText, passwordInput, binding.etEmail.id)

            // 验证码
            val confirmText = binding.etSecureCode.text.toString()
            val confirmInput = binding.layoutSecureCode
            validateAndUpdate(confirmText, confirmInput, binding.etSecureCode.id)

            val viewModel = baseViewModel as ResentEmailViewModel

            // A flag that was never set is null and counts as not passed.
            if (viewModel.emailEnabled.value == true &&
                viewModel.codeEnabled.value == true &&
                viewModel.imageEnabled.value == true
            ) {
                viewModel.resendMailCheck()
            }
        }
    }

    /**
     * Gives the loading observer access to the shared activity-level view model.
     */
    private fun getActivityViewModel(): MainViewModel = mainViewModel
}
