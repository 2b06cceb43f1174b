/*
 * Shows the email-verification guide page with a back-only toolbar and one action button that
 * opens the resend-email page. The arguments received at creation are kept and passed on
 * unchanged, so whatever the previous screen sent also reaches ResentEmailFragment.
 */
package bbin.mobile.ui.fragment.login.register

import android.os.Bundle
import android.view.View
import app.agreement.EmailVerifyHiltFragment
import app.ui.binding.GuidelineBinding
import app.viewmodel.account.email.EmailVerifyModel
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import com.game6.`in`.r1.R

// 验证邮箱页面
class EmailVerifyFragment : EmailVerifyHiltFragment<GuidelineBinding, EmailVerifyModel>() {

    // 保存传递过来的 Bundle 数据
    private var args: Bundle? = null

    override val layoutId: Int get() = R.layout.fragment_email_verify

    override val viewModelClass: Class<EmailVerifyModel> get() = EmailVerifyModel::class.java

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
        setToolbarConfig(ToolBarConfig(getString(R.string.emailverify_title), ToolBarType.ONLY_BACK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupResendButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 设置按钮点击事件，跳转到重新发送邮件的页面
    private fun setupResendButton() {
        val binding = viewDataBinding as GuidelineBinding
        binding.actionButton.setOnClickListener {

            // 使用 NavController 进行页面导航
            navController?.navigate(R.id.action_emailVerifyFragment_to_resentEmailFragment, args)
        }
    }
}
