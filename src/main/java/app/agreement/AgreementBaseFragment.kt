/*
 * Shows agreement text passed in the fragment arguments, either in a WebView or in a scrollable
 * TextView, depending on AppConfig.isWebContent(). onCreate stores the title and content, and
 * onViewCreated picks the view, loads the text and then calls the subclass's initViews and
 * initListeners. Both display paths send link messages to mainViewModel.handleLinkMessage. In the
 * web path, page script reaches that method through the JavaScript bridge. Subclasses also supply
 * refreshData, which runs on every resume.
 */
package app.agreement

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.JavascriptInterface
import app.binding.InputFieldStyler
import app.common.getClickableHtml
import app.common.getWebViewString
import app.di.AppConfig
import app.ui.base2.ScreenFragment
import app.ui.binding.PayExtremelyFastResultComponent
import app.viewmodel.AgreementState
import com.game6.`in`.r1.R

abstract class AgreementBaseFragment : ScreenFragment<PayExtremelyFastResultComponent, AgreementState>() {
    /**
     * Readable by subclasses but set only from the "title" argument; it stays null when no
     * arguments or no title were given.
     */
    var title: String? = null
        private set
    private var content: String? = null

    override val layoutId get() = R.layout.fragment_agreement
    override val bindingVariableId get() = 32
    override val viewModelClass get() = AgreementState::class.java
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate so that both values exist before onViewCreated uses content.
        title = arguments?.getString("title")
        content = arguments?.getString("content")
    }

    @Suppress("DEPRECATION")
    @SuppressLint("JavascriptInterface")
    fun loadContent(content: String) {
        viewDataBinding.webView.run {
            settings.loadWithOverviewMode = false
            settings.useWideViewPort = false
            // Page script reaches jsInterface as window.Handler, so Handler.JsToAppMessage(msg)
            // ends up in handleLinkMessage.
            addJavascriptInterface(jsInterface, "Handler")
            // The "base64" encoding argument makes WebView decode the data string before rendering
            // it as UTF-8 HTML.
            loadData(content.getWebViewString(), "text/html; charset=utf-8", "base64")
        }
    }

    abstract fun initViews()
    abstract fun initListeners()
    abstract fun refreshData()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so refreshData must
        // tolerate repeated calls.
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When content is null, nothing is loaded and both views keep their layout visibility.
        content?.run {
            viewDataBinding.webView.visibility = if (AppConfig.instance.isWebContent()) View.VISIBLE else View.GONE
            viewDataBinding.scrollView.visibility = if (AppConfig.instance.isWebContent()) View.GONE else View.VISIBLE
            // In the text path, anchors are stripped first, and the remaining clickable HTML
            // routes taps to the same handler as the web bridge.
            if (AppConfig.instance.isWebContent()) loadContent(this) else viewDataBinding.textView.apply { movementMethod = LinkMovementMethod.getInstance(); text = InputFieldStyler.stripAnchorTags(this@run).getClickableHtml { mainViewModel.handleLinkMessage(it) } }
        }
        // Runs after the content is set up, so subclasses see views that are already populated.
        initViews()
        initListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    private val jsInterface = object {
        @JavascriptInterface
        fun JsToAppMessage(message: String) {
            mainViewModel.handleLinkMessage(message)
        }
    }
}
