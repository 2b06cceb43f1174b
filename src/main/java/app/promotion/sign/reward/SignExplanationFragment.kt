/*
 * Shows the sign promotion's explanation page in a web view and turns link messages from that page
 * into app navigation. onCreate reads the CDN domain from the arguments, and onCreateView inflates
 * a binding tied to the promotion view model. onViewCreated then observes signDetail, and each
 * description it delivers registers the JavaScript bridge and loads the content. When the page
 * calls JsToAppMessage, the link is routed through the activity's MainViewModel and a completion
 * event is posted on the shared promotion view model.
 */
package app.promotion.sign.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import app.binding.setWebViewContent
import app.common.AppExtraKey
import app.common.Event
import app.navigation.CoroutineLauncher
import app.ui.binding.SignPromotionBinding6
import bbin.mobile.viewmodel.activity.MainViewModel
import bbin.mobile.viewmodel.promotion.SignPromotionViewModel
import com.game6.`in`.r1.R
import timber.log.Timber

class SignExplanationFragment: HiltSignExplanationFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; code reads it through binding.
     */
    private var _binding: SignPromotionBinding6? = null

    /**
     * Scoped to the activity's store, so it is the same MainViewModel instance that other screens
     * in this activity use.
     */
    private val mainViewModelLazy: Lazy<MainViewModel> = createViewModelLazy(MainViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * Scoped to the parent fragment's store, so this page shares signDetail and completionSignal
     * with its parent; it must be hosted inside a fragment.
     */
    private val promotionViewModelLazy: Lazy<SignPromotionViewModel> = createViewModelLazy(SignPromotionViewModel::class,
        storeProducer = { requireParentFragment().viewModelStore })

    private val jsBridgeName = "SignExplanationFragment"

    // Receives link messages posted by the page shown in the web view.
    private val jsInterface = object {

        @JavascriptInterface
        @Suppress("UNUSED")
        fun JsToAppMessage(message: String) {
            Timber.d(message)

            // For example, "/promo target=_blank" splits into "/promo" and "target=_blank", giving
            // link "/promo" and isBlank true; a trailing ";" is stripped from the link.
            val args = message.split(" ")
            val link = args[0].replace(" ", "").replace(";", "")

            var isBlank = false
            if (args.size > 1) {
                // Only the text outside the first token is searched, ignoring case and allowing
                // spaces around "=".
                isBlank = message.replace(args[0], "")
                    .contains(Regex("target *= *_blank", RegexOption.IGNORE_CASE))
            }

            // URLs and paths open as links; any other non-empty value is treated as a game code.
            if (link.startsWith("http") || link.startsWith("/")) {
                // JavaScript interface calls arrive off the main thread, so routing runs in a
                // coroutine and the event is posted with postValue.
                CoroutineLauncher.launch {
                    mainViewModel.handleRoute(null, link, isBlank, null)
                    promotionViewModel.completionSignal.postValue(Event(Unit))
                }
            }
            else if (link.isNotEmpty()) {
                // For example, "123" becomes "m_123", while "m_abc" is left unchanged.
                val code = if (link.startsWith("m_").not()) "m_$link" else link
                CoroutineLauncher.launch {
                    mainViewModel.handleRoute(code, null, null, null)
                    promotionViewModel.completionSignal.postValue(Event(Unit))
                }
            }
        }
    }

    private val mainViewModel get() = mainViewModelLazy.value

    private val promotionViewModel get() = promotionViewModelLazy.value

    private var cdnDomain: String = ""

    /**
     * This is an instance method, so callers write SignExplanationFragment().newInstance(domain);
     * it returns a second, configured fragment and leaves this one unchanged.
     */
    fun newInstance(cdnDomain: String): SignExplanationFragment {
        val bundle = bundleOf(AppExtraKey.PromotionCdnDomain.name to cdnDomain)
        return SignExplanationFragment().apply { arguments = bundle }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set; a missing key gives an empty domain.
        cdnDomain = requireArguments().getString(AppExtraKey.PromotionCdnDomain.name).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_promotion_explanation, container, false)
        binding.setViewModel(promotionViewModel)
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSignDetail()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding and clearing the reference keeps the binding from holding the destroyed view
        // hierarchy.
        _binding?.unbind()
        _binding = null
    }

    private fun observeSignDetail() {
        // Tied to viewLifecycleOwner so the observer is removed with the view; emissions whose
        // description is null are ignored.
        promotionViewModel.signDetail.observe(viewLifecycleOwner) {
            it.description?.let { description ->
                binding.webView.addJavascriptInterface(jsInterface, "${jsBridgeName}Handler")

                // For contentType 2 and content "/page.html", a domain D produces "D/page.html".
                // Any other content is used as is, and null content becomes an empty string.
                val content = if (description.contentType == 2 &&
                    description.content?.startsWith("/") == true) {
                    "$cdnDomain${description.content}"
                }
                else description.content.orEmpty()

                // Passes the same bridge name that was registered above.
                binding.webView.setWebViewContent(content, "${jsBridgeName}Handler")
            }
        }
    }

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
}
