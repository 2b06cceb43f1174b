/*
 * Shows a puzzle captcha in a web view that loads a bundled HTML asset, and routes a successful
 * result to registration or login. buildPuzzleDialog should run before show: it stores the verify
 * response and installs a builder listener that wires the close button and loads the page with an
 * app id. onPuzzleVerify always closes the dialog. On success, the stored response decides between
 * registration, a follow-up slide captcha and direct login submission. All other web view
 * callbacks are forwarded unchanged to a default adapter.
 */
package app.dialog2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsResult
import android.widget.ImageButton
import app.dialog.CommonDialog
import app.util.dp2px
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.ui.view.GameWebView
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.game6.`in`.r1.R

class PuzzleVerifyDialog constructor(
    private val activity: Activity,
    private val loginViewModel: LoginPasswordTabViewModel?,
    private val registerViewModel: RegisterViewModel?
) : BaseDialog(), GameWebView.GameWebViewCallback {
    private val dialogView: View =
        LayoutInflater.from(activity).inflate(R.layout.dialog_puzzle_verify, null)
    private val dialogBuilder: CommonDialog.DialogBuilder = CommonDialog.DialogBuilder(activity)
    private var dialog: CommonDialog? = null

    init {

        dialogBuilder.setCustomView(dialogView)
        // The dialog is 265 dp tall and can be cancelled by tapping outside it.
        dialogBuilder.setCancelableOnTouchOutside(true)
        dialogBuilder.setHeight(activity.dp2px(265f))
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    /**
     * Default handler that receives every web view callback this dialog does not handle itself.
     */
    private val webCallback = GameWebView.GameWebViewCallbackAdapter()
    /**
     * Set when the builder listener runs; it stays null when no response was passed, and null
     * selects the registration path.
     */
    private var verifyResponse: VerifyTypeResponse? = null

    fun buildPuzzleDialog(
        response: VerifyTypeResponse? = null,
        appId: String? = null
    ): PuzzleVerifyDialog {
        dialogBuilder.setOnItemClickListener { _, contentView, _ ->
            verifyResponse = response
            val wvPuzzle: GameWebView? = contentView.findViewById(R.id.wvPuzzleCaptcha)
            val ibClose: ImageButton? = contentView.findViewById(R.id.ibClose)
            ibClose?.setOnClickListener { dismissDialog() }
            // Without a response, the caller's appId is used; otherwise the response's
            // strPuzzleAppId is used.
            val puzzleAppId = if (response == null) appId else verifyResponse?.strPuzzleAppId
            wvPuzzle?.visibility = View.VISIBLE
            wvPuzzle?.setCallback(this@PuzzleVerifyDialog)
            wvPuzzle?.isVerticalScrollBarEnabled = false
            wvPuzzle?.isHorizontalScrollBarEnabled = false
            // The app id is appended unencoded as the page's appId query parameter.
            wvPuzzle?.loadUrl("file:///android_asset/Puzzle.html?appId=${puzzleAppId}")
        }
        return this
    }


    override fun onPuzzleVerify(errorCode: Int?, ticket: String?, randomStr: String?, appId: String?) {
        dismissDialog()
        // Any other error code, including null, only closes the dialog.
        if (errorCode == 0) {
            // Without a verify response the captcha belongs to registration
            if (verifyResponse == null) {
                registerViewModel?.setCaptchaTicket(ticket, appId, randomStr)
            } else if (verifyResponse?.strSwitchPersonal == "") {
                loginViewModel?.fillCaptchaTicket(ticket.orEmpty(), appId.orEmpty(), randomStr.orEmpty())
                val response = verifyResponse!!
                SlideCaptchaDialog(activity, loginViewModel!!).apply {
                    setupVerify(response)
                    show()
                }
            } else {
                // Any other strSwitchPersonal value submits the ticket to login directly.
                loginViewModel?.submitTencentCaptcha(ticket.orEmpty(), appId.orEmpty(), randomStr.orEmpty())
            }
        }
    }

    override fun onClose() {
        webCallback.onClose()
    }

    override fun onProgress(progress: Int) {
        webCallback.onProgress(progress)
    }

    override fun onDownload(strUrl: String?) {
        webCallback.onDownload(strUrl)
    }

    override fun onJsAlert(message: String?, result: JsResult?) {
        webCallback.onJsAlert(message, result)
    }

    override fun onMessage(msg1: String?, msg2: String?) {
        webCallback.onMessage(msg1, msg2)
    }

    override fun openPage(msg1: String?, title: String?, isLive: Boolean?, params: String?) {
        webCallback.openPage(msg1, title, isLive, params)
    }

    override fun onSlideRegister(strData: String?, randstr: String?, part1: String?) {
        webCallback.onSlideRegister(strData, randstr, part1)
    }

    override fun onSlideLogin(ticket: String?, randstr: String?, part1: String?) {
        webCallback.onSlideLogin(ticket, randstr, part1)
    }

    override fun onWebGlNotSupported() {
        webCallback.onWebGlNotSupported()
    }

    override fun onBankData() {
        webCallback.onBankData()
    }

    override fun onOpenXbbLive() {
        webCallback.onOpenXbbLive()
    }

    override fun onItalking() {
        webCallback.onItalking()
    }
}
