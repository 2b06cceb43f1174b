/*
 * Loads a fixed web page once inflated and forwards table actions to it as JSON through the page's
 * onNativeMessage function. sendEvent maps the action to an event name, builds an object with
 * event, userID and param.type, and passes its text as a single-quoted JavaScript string.
 * PageLoadClient keeps the view black until the page finishes and then makes it transparent.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.table.bet.TableAction
import io.reactivex.subjects.BehaviorSubject
import app.table.SessionRepository
import org.json.JSONObject

class FireBaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {
    fun sendEvent(_event: TableAction, _type: String, userId: Int) {
        val companyID = "companyID:${SessionRepository.instance.loginInfo.companyID}"
        // No event is sent when the logged-in companyID is 1; the check runs before any JSON is
        // built.
        if(SessionRepository.instance.loginInfo.companyID == 1) return
        val eventName = when(_event) {
            TableAction.FirstSet -> "first_set_chip_bar_type"
            TableAction.EnterTable -> "enter_table_from"
            TableAction.BetVideo -> "bet_video"
            TableAction.FloatVideo -> "float_video"
            TableAction.SwitchChip -> "switch_chip_bar_type"
            else -> ""
        }
        val json = JSONObject()
        json.put("event",eventName)
        json.put("userID",userId)
        val param = JSONObject()
        param.put("type",_type)
        json.put("param", param)
        val jsonStr = json.toString()
        val jsonLog = "jsonStr:" + jsonStr.toString()
        // Escape the JSON so it stays inside the single-quoted JavaScript string.
        val jsArg = jsonStr.replace("\\", "\\\\").replace("'", "\\'")

        // The JavaScript result is ignored by the empty callback.
        this.evaluateJavascript("javascript:onNativeMessage('${jsArg}')") { }
    }
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.setBackgroundColor(Color.BLACK)
        this.settings.javaScriptEnabled = true
        this.settings.javaScriptCanOpenWindowsAutomatically  = true
        this.settings.allowUniversalAccessFromFileURLs = true
        this.webViewClient = PageLoadClient()
        this.webChromeClient = WebChromeClient()
        loadUrl("https://analytics-host.example/v2/analyticsForApp/" )
    }
    inner class PageLoadClient : WebViewClient() {
        /**
         * Starts false and becomes true after each page finish. As a BehaviorSubject it replays
         * the latest value to any new subscriber.
         */
        var loaded: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            view?.setBackgroundColor(Color.TRANSPARENT);
            loaded.onNext(true)
        }
    }


}
