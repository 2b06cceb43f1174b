/*
 * Two HTML helpers. getClickableHtml parses HTML into a SpannableStringBuilder and, through
 * setClickableSpan, lays a ClickableSpan over each link that hands the link's URL to a callback.
 * getWebViewString rewrites each href so that it calls Handler.JsToAppMessage with the stripped
 * target, then returns the whole text as Base64 of its UTF-8 bytes.
 */
package app.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Base64
import android.view.View
import androidx.core.text.HtmlCompat

fun String.getClickableHtml(cb: (String) -> Unit): SpannableStringBuilder {
    val spannedFromHtml: Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
    val spans = SpannableStringBuilder(spannedFromHtml)

    spans.getSpans(0, spannedFromHtml.length, URLSpan::class.java)
        .forEach { urlSpan: URLSpan ->
            setClickableSpan(spans, urlSpan, cb)
        }

    return spans
}

/**
 * @param urlSpan URLSpan dealing with the clicking event
 * @param callback lambda needed
 * @param builder content
 */
fun setClickableSpan(builder: SpannableStringBuilder, urlSpan: URLSpan, callback: (String) -> Unit) {
    val start = builder.getSpanStart(urlSpan)
    val end = builder.getSpanEnd(urlSpan)
    val flags = builder.getSpanFlags(urlSpan)

    // The ClickableSpan covers the URLSpan's exact range and uses its flags; the URLSpan itself is
    // left in place.
    builder.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback(urlSpan.url)
        }
    }, start, end, flags)
}

fun String.getWebViewString(): String {
    // A match runs from the href to the first '>' after it, so it ends where the tag ends.
    val regex = Regex(" href *=[^>]*>", RegexOption.IGNORE_CASE)
    // index marks where unprocessed text starts; text before each match is copied unchanged.
    var index = 0
    var resultStr = ""
    while (regex.containsMatchIn(this.substring(index))) {
        val targetResult = regex.find(this, index)
        if (targetResult != null) {
            val targetStr = targetResult.value
            val startIndex = targetResult.range.first
            val startStr = this.substring(index, startIndex)
            resultStr += startStr
            val endIndex = this.indexOf(">", startIndex) + 1
            //取得完整的超連結語法
            val str = this.substring(startIndex, endIndex)
            //剔除原有的Javascript語法
            resultStr += regex.replace(str) {
                // Example: ` href="x">` is stripped to ` href=x>` and becomes `
                // href="javascript:Handler.JsToAppMessage('x');">`.
                it.value.replace("javascript:ckEditorLink", "")
                    .replace("\"", "")
                    .replace("'", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace(Regex(" href *= *"), " href=\"javascript:Handler.JsToAppMessage('")
                    .replace(Regex(" *>"), "');\">")
            }
            index = endIndex
        }
    }
    resultStr += this.substring(index)
    // Text that starts with http after rewriting is treated as an image URL and wrapped in an img
    // tag.
    if (resultStr.startsWith("http")) {
        resultStr = "<img src='$resultStr'>"
    }
    // Base64.DEFAULT inserts line breaks into long output.
    return resultStr.toByteArray(Charsets.UTF_8).let {
        Base64.encodeToString(it, Base64.DEFAULT)
    }
}
