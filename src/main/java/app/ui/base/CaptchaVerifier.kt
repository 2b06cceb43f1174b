/*
 * Runs a NetEase intelligent captcha and sends the validate token to the registration or login
 * view model. configure stores the flow flag, response and id, rebuilds the listener and builds
 * the configuration. startValidate passes that configuration to the shared Captcha instance. The
 * listener reads the stored fields when the callback fires, so a later configure call changes how
 * a pending result is routed.
 */
package app.ui.base

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import app.dialog2.SlideCaptchaDialog
import bbin.mobile.data.api.login.VerifyTypeResponse
import bbin.mobile.extension.exception.AIOException
import bbin.mobile.viewmodel.login.LoginPasswordTabViewModel
import bbin.mobile.viewmodel.login.RegisterViewModel
import com.blankj.utilcode.util.Utils
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

/**
 * configure must run before startValidate, because it builds the listener and configuration.
 */
class CaptchaVerifier (
    val activity: Activity,
    val loginViewModel: LoginPasswordTabViewModel?,
    val registerViewModel: RegisterViewModel?
) {
    /**
     * Selects registration routing in onValidate; it is false unless configure is passed true.
     */
    private var isRegisterFlow: Boolean = false

    private var captchaConfig: CaptchaConfiguration? = null
    private lateinit var captchaListener: CaptchaListener
    private val langType = CaptchaConfiguration.LangType.LANG_ZH_CN

    private var verifyResponse: VerifyTypeResponse? = null
    /**
     * Holds an empty string when configure gets a null id, and this value is what is sent to
     * registration.
     */
    private var captchaId = ""

    /**
     * Errors are shown as a toast. Empty validate tokens throw AIOException from the callback
     * instead of reaching a view model.
     */
    private fun createCaptchaListener() {
        captchaListener = object : CaptchaListener {
            override fun onError(msg: String) {
                Utils.runOnUiThread {
                    Toast.makeText(activity, "intelligent captcha error\n $msg", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onValidate(result: String, validate: String, msg: String) {
                if (TextUtils.isEmpty(validate)) {
                    throw AIOException("intelligent validate fail\n $msg")
                }
                Utils.runOnUiThread {
                    // The registration path sends the captcha id with the token; the login path
                    // sends only the token.
                    if (isRegisterFlow) {
                        registerViewModel?.setCaptchaIdValidate(captchaId, validate)
                    } else {
                        // When the switch is "Y", the token is stored and a slide captcha dialog
                        // follows. Both loginViewModel and verifyResponse must be non-null here,
                        // or !! throws NullPointerException.
                        if (verifyResponse?.strSwitchPersonal == "Y") {
                            loginViewModel?.fillCaptchaValidate(validate)
                            val dialog = SlideCaptchaDialog(activity, loginViewModel!!)
                            dialog.setupVerify(verifyResponse!!)
                            dialog.show()
                        } else {
                            loginViewModel?.submitValidate(validate)
                        }
                    }
                }
            }

            override fun onCancel() {
            }

            override fun onReady() {
            }
        }
    }

    fun startValidate() {
        // Re-initializes the shared instance with this verifier's configuration on every call
        // before validating.
        Captcha.getInstance().init(captchaConfig).validate()
    }

    fun configure(verifyResponse: VerifyTypeResponse? = null, id: String?, isRegisterFlow: Boolean = false): CaptchaVerifier {
        captchaId = id ?: ""
        this.isRegisterFlow = isRegisterFlow
        this.verifyResponse = verifyResponse
        createCaptchaListener()
        // The builder gets the raw id, which may be null, not the defaulted captchaId.
        captchaConfig = CaptchaConfiguration.Builder().captchaId(id)
            .mode(CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener).timeout(10000).languageType(langType).position(-1, -1, 0, 0).build(activity)

        // Returns this so calls can be chained, as in configure(...).startValidate().
        return this
    }
}
