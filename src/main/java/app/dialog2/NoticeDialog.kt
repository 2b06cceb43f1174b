/*
 * Shows a full-screen, dismissible notice dialog whose body is HTML rendered in a WebView, with an
 * optional list for switching between several notices. bindResponse registers a builder callback
 * that wires the views, fills the list through setNotices and renders the first notice through
 * showContent. showContent rewrites href links into calls to the NoticeHandler JavaScript bridge,
 * and jsInterface turns those calls into MainViewModel.handleRoute requests and closes the dialog.
 * The list button and the list's item clicks toggle between list mode and single-notice mode by
 * swapping the visibility of the same four views.
 */
package app.dialog2

import timber.log.Timber
import android.app.Activity
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ViewClickListener
import app.dialog.CommonDialog
import app.notice.NoticeAdapter
import app.ui.binding.DialogNoticeBinding
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.home.NoticeResponse
import bbin.mobile.viewmodel.activity.MainViewModel
import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R

class NoticeDialog(
    private val activity: Activity,
    val mainViewModel: MainViewModel,
): BaseDialog() {

    /**
     * Holds the shown dialog; it stays null until show runs, so dismiss before show does nothing.
     */
    private var dialog: CommonDialog? = null

    private val dialogBuilder: CommonDialog.DialogBuilder =
        CommonDialog.DialogBuilder(activity)

    /**
     * Inflated once with no parent at construction and reused as the dialog's custom view, so
     * every bind updates these same views.
     */
    private val viewNotice =
        LayoutInflater.from(activity).inflate(R.layout.dialog_notice, null)

    private val viewDataBinding = DialogNoticeBinding.bind(viewNotice)

    private val adapter by lazy { NoticeAdapter() }

    private val jsInterface = object {
        // WebView calls bridge methods off the main thread, so the view-model call and dismiss are
        // posted with Utils.runOnUiThread. The message is the link text built by showContent, e.g.
        // "/p target=_blank" gives route "/p" and isTargetBlank true.
        @JavascriptInterface
        fun JsToAppMessage(msg: String) {
            Timber.d(msg)

            val words = msg.split(" ")
            val route = words[0].replace(" ", "").replace(";", "")
            val isTargetBlank = if (words.size > 1) {
                // Removes the route from the message so only the remainder is checked for
                // target=_blank, with spaces allowed around the equals sign.
                val target = msg.replace(words[0], "")
                Regex("target *= *_blank", RegexOption.IGNORE_CASE).containsMatchIn(target)
            } else {
                false
            }
            
            // Anything not starting with http or / is a menu key: "promo;" becomes "m_promo" and
            // goes as the first handleRoute argument. Links and paths go as the second argument
            // with the target flag. An empty menu key is ignored and leaves the dialog open.
            if (!(route.startsWith("http") || route.startsWith("/"))) {
                var menuItem = route
                if (route.isNotEmpty()) {
                    if (!menuItem.startsWith("m_")) {
                        menuItem = "m_$menuItem"
                    }
                    Utils.runOnUiThread {
                        mainViewModel.handleRoute(menuItem, null, null, null)
                        dismiss()
                    }
                }
            } else {
                Utils.runOnUiThread {
                    mainViewModel.handleRoute(null, route, isTargetBlank, null)
                    dismiss()
                }
            }
        }
    }

    init {
        dialogBuilder.setCustomView(viewNotice)
        // Back and outside touches close the dialog without calling the dismissByUser callback,
        // which only the close controls in bindResponse invoke.
        dialogBuilder.setCancelableOnTouchOutside(true)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setHeightPercent(1.0f)
        dialogBuilder.setWidthPercent(1.0f)
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    fun bindResponse(response: NoticeResponse, dismissByUser: () -> Unit): NoticeDialog {
        // The setup runs only when the builder invokes this listener, not when bindResponse
        // returns; response.content must then be non-null and non-empty, because !! and first()
        // throw otherwise.
        dialogBuilder.setOnItemClickListener { _, _, _ ->
            val notice = response.content!!
            val noticeContent = notice.first()
            
            viewDataBinding.apply {
                // Registered under the name that showContent writes into the rewritten onclick
                // handlers.
                webView.addJavascriptInterface(jsInterface, "NoticeHandler")
                setNotices(notice)
                showContent(noticeContent.title, noticeContent.content)
                // The list button appears only with two or more notices; INVISIBLE keeps its
                // layout space.
                button.visibility = if (notice.size > 1) View.VISIBLE else View.INVISIBLE
                // Switches to list mode; the item listener in setNotices switches back.
                button.setSafeOnClickListener {
                    contentLayout.visibility = View.VISIBLE
                    secondaryImageView?.visibility = View.VISIBLE
                    footerLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
                // Each close control dismisses first and then reports the close through
                // dismissByUser.
                imageView.setSafeOnClickListener {
                    dismiss()
                    dismissByUser()
                }
                secondaryImageView?.setSafeOnClickListener {
                    dismiss()
                    dismissByUser()
                }
                containerLayout.setSafeOnClickListener {
                    dismiss()
                    dismissByUser()
                }
            }
        }

        return this
    }

    /**
     * Sets up the RecyclerView on each call and hands the list to the adapter; an item click shows
     * that notice and hides the list, the reverse of the list button in bindResponse.
     */
    fun setNotices(notices: List<NoticeResponse.NoticeContent>) {
        val layoutManager = LinearLayoutManager(activity)

        viewDataBinding.recyclerView.apply {
            itemAnimator = null
            adapter = this@NoticeDialog.adapter
            this.layoutManager = layoutManager
        }

        adapter.itemClickListener = object : ViewClickListener {
            override fun onClick(view: View) {
                view?.let {
                    // The notice is read from the tag on the clicked view's grandparent; a click
                    // whose grandparent has no NoticeContent tag does nothing.
                    val parent = it.parent.parent as View
                    if (parent.tag is NoticeResponse.NoticeContent) {
                        val notice = parent.tag as NoticeResponse.NoticeContent
                        showContent(notice.title, notice.content)
                        viewDataBinding.apply {
                            contentLayout.visibility = View.GONE
                            secondaryImageView?.visibility = View.GONE
                            footerLayout.visibility = View.VISIBLE
                            imageView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        adapter.setNotices(notices)
    }

    /**
     * Rewrites each href attribute into an onclick call, wraps a bare http value as an image,
     * prepends a style block in the theme text colour and loads the result. For <a
     * href="/promo">Go</a> the loop copies "<a", replaces ' href="/promo">' with '
     * onclick="NoticeHandler.JsToAppMessage('/promo')">', then finds no further href and appends
     * "Go</a>". content must be non-null.
     */
    private fun showContent(title: String?, content: String?) {
        val regex = Regex(" href *=[\\s\\S]*>$", RegexOption.IGNORE_CASE)
        var notice = ""
        var indexOfRest = 0

        while (true) {
            val rest = content!!.substring(indexOfRest)

            if (regex.containsMatchIn(rest)) {
                val mr = regex.find(content, indexOfRest)

                mr?.value?.let { target ->
                    val indexStart = content.indexOf(target)
                    notice += content.substring(indexOfRest, indexStart)
                    // Continues after the first > following the attribute, so the next pass scans
                    // only the remaining text.
                    indexOfRest = content.indexOf(">", indexStart) + 1
                    // Quotes are stripped from the link, so href="/p" target="_blank" yields "/p
                    // target=_blank", which JsToAppMessage splits into route and target flag.
                    val match = content.substring(indexStart, indexOfRest)
                    // Route the link through the JavaScript interface instead of plain navigation
                    val replaceMatch = regex.replace(match) { result ->
                        val link = result.value.substringAfter("=").removeSuffix(">")
                            .replace("\"", "").replace("'", "").trim()
                        " onclick=\"NoticeHandler.JsToAppMessage('$link')\">"
                    }
                    notice += replaceMatch
                }
            } else {
                notice += content.substring(indexOfRest)
                break
            }
        }

        viewDataBinding.apply {
            messageText.text = title

            // Content that is only a URL is shown as an image.
            notice = if (notice.startsWith("http")) {
                "<img src='$notice'>"
            } else {
                notice
            }

            // 取得字體顏色
            val color = Integer.toHexString(
                ContextCompat.getColor(activity, R.color.notice_web_view_text)
            ).substring(2)
            // toHexString gives AARRGGBB for an opaque colour, e.g. 0xFF333333 gives "ff333333";
            // dropping two characters leaves 333333, used for p, a and pre.
            val html = StringBuilder()
                .append("<head>")
                .append("<style> ")
                .append("p { color: #")
                .append(color)
                .append("; font-size: 50px;}")
                .append(" a {")
                .append("color: #")
                .append(color)
                .append(";}")
                .append(" pre {")
                .append("color: #")
                .append(color)
                .append(";}")
                .append("</style>")
                .append("</head>")
                .append(notice)
                .toString()
            // Base64 keeps characters such as # in the colour codes from being read as URL syntax
            // by loadData.
            val textBase64String = Base64.encodeToString(html.toByteArray(), Base64.DEFAULT)
            // Transparent so the dialog layout shows behind the HTML.
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.loadData(textBase64String, "text/html; charset=utf-8", "base64")
        }
    }
}
