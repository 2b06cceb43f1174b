/*
 * Rewrites each href in an HTML snippet into a javascript call to name.JsToAppMessage with the
 * cleaned link, then loads the result into the GameWebView as Base64 data under a fixed style
 * header. Text outside anchor tags is copied unchanged, and content starting with http is shown as
 * an image instead.
 */
package app.binding

import android.util.Base64
import bbin.mobile.ui.view.GameWebView

// 將 a 標籤的連結改為呼叫 App 的 JsToAppMessage，再以 base64 載入內容
fun GameWebView.setWebViewContent(str: String, name: String) {
    var subStringStart: Int
    var end = 0
    var content = ""
    val hrefRegex = Regex(" href *=[^>]*>", RegexOption.IGNORE_CASE)
    val jsLinkPrefix = " href=\"javascript:" + name + ".JsToAppMessage('"
    while (hrefRegex.containsMatchIn(str.substring(end))) {
        val value = hrefRegex.find(str, end)?.value ?: continue
        // end briefly holds the match start so the text before the tag can be appended.
        subStringStart = end
        end = str.indexOf(value, end)
        content += str.substring(subStringStart, end)
        subStringStart = end
        end = str.indexOf(">", subStringStart) + 1
        val tag = str.substring(subStringStart, end)
        content += hrefRegex.replace(tag) {
            var group = it.value
            group = group.replace("javascript:ckEditorLink", "")
            group = group.replace("\"", "")
            group = group.replace("'", "")
            group = group.replace("(", "")
            group = group.replace(")", "")
            // Example: with name "app", href="javascript:ckEditorLink('abc')"> becomes
            // href="javascript:app.JsToAppMessage('abc');">.
            group = group.replace(" href *= *".toRegex(), jsLinkPrefix)
            group.replace(" *>".toRegex(), "');\">")
        }
    }
    content += str.substring(end)
    if (content.startsWith("http")) {
        content = "<img src='$content'>"
    }
    val html = "<head><style> html { font-size: 50px; padding: 30px; } </style></head>$content"
    val charset = Charsets.UTF_8
    val bytes = html.toByteArray(charset)
    val encoded = Base64.encodeToString(bytes, 0)
    // Color 0 is transparent, so the page background shows through.
    setBackgroundColor(0)
    loadData(encoded, "text/html; charset=utf-8", "base64")
}
