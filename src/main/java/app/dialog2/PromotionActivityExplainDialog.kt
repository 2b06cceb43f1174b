/*
 * Shows a full-screen promotion explanation that closes only through its close button, with the
 * promotion's name as title and its content in a WebView. The constructor inflates and binds the
 * layout, then fills title, content and close button, since all three need viewBinding.
 * jsInterface is declared above init, so it already exists when loadContent registers it. Link
 * messages from the page become MainViewModel.handleRoute calls followed by dismiss, run inside
 * launchCoroutine.
 */
package app.dialog2

import timber.log.Timber
import android.app.Activity
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import app.binding.setWebViewContent
import app.dialog.CommonDialog
import app.navigation.CoroutineLauncher.launch as launchCoroutine
import app.ui.binding.PromotionExplainBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.model.promotion.PromotionActivityDetail
import bbin.mobile.viewmodel.activity.MainViewModel
import com.game6.`in`.r1.R

class PromotionActivityExplainDialog(
    private val activity: Activity,
    val mainViewModel: MainViewModel,
    private val detail: PromotionActivityDetail,
    private val cdnDomain: String,
) : BaseDialog() {

    private var dialog: CommonDialog? = null

    private val dialogBuilder: CommonDialog.DialogBuilder =
        CommonDialog.DialogBuilder(activity)

    /**
     * Prefix of the bridge name; the same "PromotionActivityExplainDialogHandler" string is both
     * registered and passed to setWebViewContent.
     */
    private val dialogTag = "PromotionActivityExplainDialog"

    private val viewBinding: PromotionExplainBinding

    private val jsInterface = object {
        // Parses the message like a link: "promo;" becomes the menu key "m_promo", a path or http
        // link is routed with a target=_blank flag, and an empty route is ignored.
        @JavascriptInterface
        fun JsToAppMessage(msg: String) {
            Timber.d(msg)

            val words = msg.split(" ")
            val route = words[0].replace(" ", "").replace(";", "")
            val isTargetBlank = if (words.size > 1) {
                val target = msg.replace(words[0], "")
                Regex("target *= *_blank", RegexOption.IGNORE_CASE).containsMatchIn(target)
            } else {
                false
            }
            
            if (!(route.startsWith("http") || route.startsWith("/"))) {
                var menuItem = route
                if (route.isNotEmpty()) {
                    if (!menuItem.startsWith("m_")) {
                        menuItem = "m_$menuItem"
                    }
                    launchCoroutine {
                        mainViewModel.handleRoute(menuItem, null, null, null)
                        dismiss()
                    }
                }
            } else {
                launchCoroutine {
                    mainViewModel.handleRoute(null, route, isTargetBlank, null)
                    dismiss()
                }
            }
        }
    }

    init {
        val viewExplain = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_promotion_activity_explain, null)
        viewBinding = PromotionExplainBinding.bind(viewExplain)
        dialogBuilder.setCustomView(viewExplain)
        // Back and outside touches do not close it; the close button is the only close control set
        // up here.
        dialogBuilder.setCancelableOnTouchOutside(false)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setHeightPercent(1.0f)
        dialogBuilder.setWidthPercent(1.0f)
        setTitle()
        loadContent()
        setupCloseButton()
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    /**
     * Does nothing until show has stored the dialog.
     */
    override fun dismiss() {
        dialog?.dismiss()
    }

    private fun loadContent() {
        viewBinding.webView.apply {
            addJavascriptInterface(jsInterface, dialogTag + "Handler")
            // For contentType 2, a path starting with / is prefixed with cdnDomain, e.g.
            // "/img/a.png" becomes cdnDomain followed by "/img/a.png"; any other content is passed
            // unchanged.
            setWebViewContent(
                str = if (detail.contentType == 2 && detail.content.startsWith("/")) {
                    "$cdnDomain${detail.content}"
                } else {
                    detail.content
                },
                name = dialogTag + "Handler"
            )
        }
    }

    private fun setupCloseButton() {
        dialogBuilder.apply {
            // The close button's click handler is attached only when the builder invokes this
            // listener.
            setOnItemClickListener { _, _, _ ->
                viewBinding.closeButton.setSafeOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun setTitle() {
        viewBinding.titleText.text = detail.name
    }
}
