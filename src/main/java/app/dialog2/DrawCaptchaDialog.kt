/*
 * Shows a full-height dialog whose WebView loads a captcha page and reports the outcome back
 * through a JavaScript bridge. open() stores the verify response, vid and register flag, then sets
 * a builder callback that binds the WebView, registers the bridge, applies settings and loads the
 * page. The page calls JsBridge.signal with JSON: "pass" goes to onVerifyResult, which dismisses
 * and on the UI thread hands the token and vid to the register view model, or for login either to
 * submitTokenVerify or, when strSwitchPersonal is "Y", to fillCaptchaToken plus a
 * SlideCaptchaDialog. "cancel" only dismisses.
 */
package app.dialog2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.webkit.JavascriptInterface
import app.dialog.CommonDialog
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.blankj.utilcode.util.Utils
import com.game6.`in`.r1.R
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import org.json.JSONException
import org.json.JSONObject

class DrawCaptchaDialog(
    val activity: Activity,
    val loginViewModel: LoginPasswordTabViewModel?,
    val registerViewModel: RegisterViewModel?,
) : BaseDialog() {
    /**
     * Holds the instance returned by the last show(); while null, dismiss() does nothing.
     */
    private var dialog: CommonDialog? = null
    private var dialogBuilder: CommonDialog.DialogBuilder
    /**
     * Assigned only inside the callback set by open(), so registerJsBridge, applyWebSettings and
     * loadUrl must not run before that callback fires.
     */
    private lateinit var webView: WebView
    private var verifyTypeResponse: VerifyTypeResponse? = null
    private var isRegister = false
    /**
     * Empty until open() runs; a null vid from open() is also stored as empty.
     */
    private var vid = ""
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_draw_captcha, null)

    init {

        dialogBuilder = CommonDialog.DialogBuilder(activity)
        dialogBuilder.setCustomView(contentView)
        // Both the page's pass and cancel signals end in dismiss().
        dialogBuilder.setCancelableOnTouchOutside(true)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setHeightPercent(1f)
    }

    private fun registerJsBridge() {
        // The page's script must reach the bridge under this exact global name; signal is the only
        // method it can call, being the only one annotated.
        webView.addJavascriptInterface(JsBridge(), "vaptchaInterface")
    }

    private fun applyWebSettings() {
        // Settings are applied only when non-null; otherwise the page loads with defaults.
        val webSettings: WebSettings? = webView.settings
        webSettings?.let {
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.javaScriptEnabled = true
            // LOAD_NO_CACHE makes each open fetch the page fresh.
            it.cacheMode = WebSettings.LOAD_NO_CACHE
        }
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun dismissDialog() {
        dismiss()
    }

    fun throwError(message: String?) {
        throw AIOException("draw captcha error\n $message")
    }

    fun onVerifyResult(verifyResult: String) {
        // Called from JsBridge.signal, which Android's WebView invokes off the main thread, hence
        // the view-model work is posted to the UI thread.
        dismiss()

        Utils.runOnUiThread {
            if (isRegister) {
                registerViewModel?.setTokenVId(verifyResult, vid)
            } else {
                // Login with strSwitchPersonal "Y" does not submit yet: it stores the token and
                // vid, then opens a second, slide captcha.
                if (verifyTypeResponse?.strSwitchPersonal == "Y") {
                    loginViewModel?.fillCaptchaToken(verifyResult, vid)
                    // This branch requires a non-null loginViewModel and verifyTypeResponse, or
                    // the !! throws.
                    SlideCaptchaDialog(
                        activity, loginViewModel!!
                    ).apply {
                        setupVerify(verifyTypeResponse!!, verifyResult)
                        show()
                    }
                } else {
                    loginViewModel?.submitTokenVerify(verifyResult, vid)
                }
            }
        }
    }

    fun open(
        verifyTypeResponse: VerifyTypeResponse? = null,
        vid: String?,
        isRegister: Boolean = false
    ): DrawCaptchaDialog {
        this.verifyTypeResponse = verifyTypeResponse
        this.vid = vid ?: ""
        this.isRegister = isRegister
        // Setup waits for this builder callback because it supplies the inflated view holding the
        // WebView.
        dialogBuilder.setOnItemClickListener { _, itemView, _ ->
            webView = itemView.findViewById(R.id.wvDrawCaptcha)
            registerJsBridge()
            applyWebSettings()
            // Passes the stored fields, so the URL reflects the last open() call.
            loadUrl(this.vid, this.isRegister)
        }
        return this
    }

    private fun loadUrl(vid: String, isRegister: Boolean) {
        // scene 2 is the register flow, 1 the login flow
        val scene = if (isRegister) 2 else 1
        // Unmatched values fall to "zh-CN"; e.g. "zh-tw" maps to "zh-TW".
        val lang = when (AppCtrlUtils.appCtrlGetLanguage()) {
            "zh-tw" -> "zh-TW"
            "en" -> "en"
            else -> "zh-CN"
        }
        // Example: register with vid "abc" in English yields the query
        // ?vid=abc&scene=2&lang=en&offline_server=.
        val url = "https://www.captcha-host.example/app/android.html" +
                "?vid=$vid" +
                "&scene=$scene" +
                "&lang=$lang" +
                "&offline_server="
        webView.loadUrl(url)
    }

    inner class JsBridge {
        /**
         * Receives the captcha page's signal as JSON with "signal" and "data".
         */
        @JavascriptInterface
        fun signal(data: String?) {
            // A missing "signal" or "data" key throws JSONException and is only logged. Any signal
            // besides pass or cancel raises AIOException carrying the raw payload, which is also
            // only logged.
            try {
                val jsonObject = JSONObject(data)
                val signal = jsonObject.getString("signal")
                val da = jsonObject.getString("data")
                when (signal) {
                    "pass" -> {
                        onVerifyResult(da)
                    }

                    "cancel" -> {
                        dismissDialog()
                    }

                    else -> {
                        // Reached for any signal but pass or cancel; the raw payload is caught
                        // below.
                        throwError(data)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: AIOException) {
                e.printStackTrace()
            }
        }
    }
}
