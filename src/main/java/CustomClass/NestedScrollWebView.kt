package CustomClass

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that scrolls inside a bottom sheet: nested scrolling is on, so the sheet gives the
 * page its scroll before it drags itself.
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.webViewStyle) : WebView(context, attrs, defStyleAttr) {
    init {
        isNestedScrollingEnabled = true
    }
}
