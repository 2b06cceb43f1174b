/*
 * Shows a login verification dialog that cannot be cancelled. It combines optional name and bank
 * fields with either an Aliyun slide captcha in a GameWebView or a plain submit button, then hands
 * the collected values to the login view model. setupVerify reads a VerifyTypeResponse to choose
 * which fields and which captcha path appear and loads the captcha page, and show then displays
 * the dialog. Both the web view callback and the submit button end in onSlideLogin. GameWebView
 * callbacks this class does not override are delegated to GameWebViewCallbackAdapter.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.dialog.CommonDialog
import app.common.GameType
import app.util.setSafeOnClickListener
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.extension.utils.AppCtrlUtils
import bbin.mobile.ui.view.GameWebView
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import com.game6.`in`.r1.R

class SlideCaptchaDialog(
    private val activity: Activity,
    var viewModel: LoginPasswordTabViewModel
) : BaseDialog(),
    GameWebView.GameWebViewCallback by GameWebView.GameWebViewCallbackAdapter() {
    /**
     * Assigned by show, so dismissing before show does nothing.
     */
    var dialog: app.dialog.BaseDialog? = null
    private var builder = CommonDialog.DialogBuilder(activity)
    private var contentView: View? = LayoutInflater.from(activity).inflate(R.layout.dialog_slide_captcha, null)


    init {
        builder.apply {
            // Cancelling is disabled on the builder, so the dialog closes through ibClose or a
            // successful onSlideLogin.
            setCancelable(false)
            setCustomView(contentView!!)
            setAnimStyle(Gravity.TOP)
        }
    }

    override fun show() {
        dialog = builder.show()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * The web view calls this with a slide result, and the submit button calls it with only the
     * token. The bank field is required only while it is visible: if it is empty and visible, a
     * warning appears and the dialog stays open. Otherwise the dialog closes and each null value
     * is sent as an empty string.
     */
    override fun onSlideLogin(token: String?, fscode: String?, x: String?) {
        val editName = contentView?.findViewById<EditText>(R.id.etNameVerify)
        val editBank = contentView?.findViewById<EditText>(R.id.etBankVerify)
        val bankText = editBank?.text?.toString()

        if (bankText.isNullOrEmpty() && editBank?.visibility == View.VISIBLE) {
            WarningDialog(activity).apply {
                setContent(activity.getString(R.string.please_verify_bank))
                bindDismissButton()
                createDialog()
            }
        } else {
            dialog?.dismiss()
            viewModel.fillAliyunCaptcha(editName?.text?.toString().orEmpty(), bankText.orEmpty(), token.orEmpty(), fscode.orEmpty(), x.orEmpty())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupVerify(
        verifyTypeResponse: VerifyTypeResponse,
        strAliTokenFromServer: String? = null
    ): SlideCaptchaDialog {
        // An explicit token from the server takes priority; for example, passing "abc" uses "abc"
        // even when the response has its own strAliToken.
        val strAliToken = strAliTokenFromServer ?: verifyTypeResponse.strAliToken

        val btnSubmit = contentView?.findViewById<Button>(R.id.btnSubmit)
        val wvSlideCaptcha = contentView?.findViewById<GameWebView>(R.id.wvSlideCaptcha)
        val btnClose = contentView?.findViewById<ImageButton>(R.id.ibClose)
        btnClose?.setSafeOnClickListener {
            dialog?.dismiss()
        }

        btnSubmit?.setSafeOnClickListener {
            onSlideLogin(strAliToken, null, null)
        }

        // iTypePersonal 1 shows only the name field, 2 shows only the bank field, and any other
        // value shows both. Fields are only ever made visible here, so their starting visibility
        // comes from the layout.
        if (verifyTypeResponse.strSwitchPersonal == "Y") {
            val editName = contentView?.findViewById<EditText>(R.id.etNameVerify)
            val editBank = contentView?.findViewById<EditText>(R.id.etBankVerify)
            when(verifyTypeResponse.iTypePersonal) {
                1 -> {
                    editName?.isVisible = true
                }
                2 -> {
                    editBank?.isVisible = true
                }
                else -> {
                    editName?.isVisible = true
                    editBank?.isVisible = true
                }
            }
        }

        // The slide captcha is used only when the Aliyun switch is Y and its type equals
        // GameType.Slide. Otherwise the web view is hidden and the submit button is shown instead.
        if (verifyTypeResponse.strSwitchAliyun == "Y" && verifyTypeResponse.iTypeAliyun == GameType.Slide.value) {
            wvSlideCaptcha?.apply {
                isVisible = true
                // Registering this dialog as the callback routes slide results to onSlideLogin.
                setCallback(this@SlideCaptchaDialog)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                // Maps the app language to the page's lang parameter, and any other language falls
                // back to cn.
                val lang = when(AppCtrlUtils.appCtrlGetLanguage()) {
                    "zh-cn" -> "cn"
                    "zh-tw" -> "tw"
                    "en" -> "en"
                    else -> "cn"
                }
                if (lang == "en") {
                    // English text is longer, so the page is loaded with a smaller font size
                    val html = try {
                        // Reads the asset into a buffer sized by available(). Any exception yields
                        // null, which falls back to loading the unmodified asset URL.
                        val ins = activity.assets?.open("SlideLogin.html")
                        val length = ins?.available()
                        val buffer = ByteArray(length!!)
                        ins?.read(buffer)
                        ins?.close()
                        String(buffer)
                    } catch (e: Exception) {
                        null
                    }
                    if (html != null && html.isNotEmpty()) {
                        val htmlReplace = try {
                            // Only exact "font-size: 14px;" occurrences are rewritten, so if none
                            // are present the page loads unchanged.
                            html.replace("font-size: 14px;", "font-size: 11px;")
                        } catch (e: Exception) {
                            html
                        }
                        // The asset URL with its query string serves as the base URL, while the
                        // page's markup comes from the modified string.
                        loadDataWithBaseURL("file:///android_asset/SlideLogin.html?lang=${lang}&appKey=${verifyTypeResponse.strAliAppKey}&token=${strAliToken}", htmlReplace, "text/html", "utf-8",null)
                    } else {
                        loadUrl("file:///android_asset/SlideLogin.html?lang=${lang}&appKey=${verifyTypeResponse.strAliAppKey}&token=${strAliToken}")
                    }
                } else {
                    loadUrl("file:///android_asset/SlideLogin.html?lang=${lang}&appKey=${verifyTypeResponse.strAliAppKey}&token=${strAliToken}")
                }
            }
        } else {
            wvSlideCaptcha?.isGone = true
            btnSubmit?.isVisible = true
        }

        // Returns this dialog so that show can be chained after it.
        return this
    }
}
