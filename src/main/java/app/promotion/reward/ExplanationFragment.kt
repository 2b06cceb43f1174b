/*
 * Shows a task's description in a WebView as the dialog's explanation page and lets the page's
 * script send routes back to the app. The view model is scoped to the parent fragment, and
 * bindWebContent reads taskDetail from it once, when the view is created. The CDN domain comes
 * from the arguments set by newInstance. Each script message is parsed into a URL or route name,
 * passed to MainViewModel.handleRoute, and then a navigate event is posted.
 */
package app.promotion.reward

import timber.log.Timber
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.setWebViewContent
import app.common.AppExtraKey
import app.common.Event
import app.navigation.CoroutineLauncher
import app.ui.binding.AutoPromotionBinding2
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.promotion.AutoPromotionViewModel
import com.game6.`in`.r1.R

class ExplanationFragment : HiltExplanationFragment() {

    private var _binding: AutoPromotionBinding2? = null
    private val binding get() = _binding!!

    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Scoped to the parent fragment, so this is the instance that fragment's ViewModelStore holds
     * rather than one per page.
     */
    private val promotionViewModel by viewModels<AutoPromotionViewModel>({ requireParentFragment() })

    private val bridgeName = "ExplanationFragment"
    private var cdnDomain = ""

    /**
     * Called from the page's script by the name registered in bindWebContent.
     */
    private val jsBridge = object {
        @JavascriptInterface
        fun JsToAppMessage(msg: String) {
            Timber.d(msg)
            // Example: "/event/1 target=_blank" gives the url "/event/1" and sets targetBlanket
            // true. An empty message leaves url empty, so neither branch runs.
            val msgArray = msg.split(" ")
            val url = msgArray[0].replace(" ", "").replace(";", "")
            var targetBlanket = false
            if (msgArray.count() > 1) {
                targetBlanket = Regex("target *= *_blank", RegexOption.IGNORE_CASE).containsMatchIn(msg.replace(msgArray[0], ""))
            }

            // URLs and paths go through the second argument with the target flag. Any other
            // non-empty token is treated as a route name and gets an "m_" prefix unless it already
            // has one, so "promo" becomes "m_promo".
            if (url.startsWith("http") || url.startsWith("/")) {
                CoroutineLauncher.launch {
                    mainViewModel.handleRoute(
                        null, url, targetBlanket, null
                    )
                    // postValue is used because script-interface calls do not arrive on the main
                    // thread.
                    promotionViewModel.navigateEvent.postValue(Event(Unit))
                }
            } else if (url.isNotEmpty()) {
                CoroutineLauncher.launch {
                    mainViewModel.handleRoute(
                        if (url.startsWith("m_")) url else "m_$url", null, null, null
                    )
                    promotionViewModel.navigateEvent.postValue(Event(Unit))
                }
            }
        }
    }

    /**
     * Returns a new fragment with the domain in its arguments, which onCreate reads back. Nothing
     * from the instance it is called on is carried over.
     */
    fun newInstance(cdnDomain: String): ExplanationFragment {
        return ExplanationFragment().apply {
            arguments = bundleOf(AppExtraKey.PromotionCdnDomain.name to cdnDomain)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cdnDomain = requireArguments().getString(AppExtraKey.PromotionCdnDomain.name) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_auto_promotion_explanation, container, false
        )
        binding.setViewModel(promotionViewModel)
        binding.lifecycleOwner = this
        // Applies pending bindings right away, before the WebView content is set.
        binding.executePendingBindings()
        bindWebContent()
        return binding.root
    }

    private fun bindWebContent() {
        // Leaves the WebView unloaded when there is no task or no description yet.
        val taskDetail = promotionViewModel.taskDetail.value ?: return
        val description = taskDetail.description ?: return
        val bridge = bridgeName + "Handler"
        // The bridge is registered as "ExplanationFragmentHandler", and the same name is passed on
        // to setWebViewContent.
        binding.webView.addJavascriptInterface(jsBridge, bridge)

        val content = description.let {
            // Only when contentType is 2 and the content is a path is it prefixed with the domain.
            // For example, domain "cdn" with "/a.html" gives "cdn/a.html". Null content becomes
            // empty.
            if (it.contentType == 2 && it.content?.startsWith("/") == true)
                cdnDomain + it.content
            else it.content ?: ""
        }

        binding.webView.setWebViewContent(content, bridge)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
