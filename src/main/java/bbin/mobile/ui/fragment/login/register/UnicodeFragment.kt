/*
 * Shows a fixed, HTML-formatted text page with a back-only toolbar and no input. The text comes
 * from the unicode_content string resource, filled in with AppConfig.instance.separator and
 * rendered into tvText.
 */
package bbin.mobile.ui.fragment.login.register

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import app.agreement.UnicodeHiltFragment
import app.di.AppConfig
import app.ui.binding.TextBinding
import bbin.mobile.data.model.ToolBarConfig
import bbin.mobile.data.model.ToolBarType
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R

class UnicodeFragment : UnicodeHiltFragment<TextBinding, RegisterViewModel>() {

    override val layoutId: Int get() {
        return R.layout.fragment_unicode
    }

    override val viewModelClass: Class<RegisterViewModel> get() {
        return RegisterViewModel::class.java
    }

    override val bindingVariableId: Int get() = 108

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("unicode")
        }
    }

    /**
     * Set in onResume, so the toolbar title is applied again whenever the page returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        // 设置工具栏，只显示返回按钮
        setToolbarConfig(ToolBarConfig(getString(R.string.unicode_title), ToolBarType.ONLY_BACK))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The separator is inserted as a format argument before HTML parsing, so any markup it
     * contains is parsed too. Legacy mode renders block elements with blank lines between them.
     */
    private fun showContent(){
        (viewDataBinding as TextBinding).tvText.text = HtmlCompat.fromHtml(getString(R.string.unicode_content, AppConfig.instance.separator), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
