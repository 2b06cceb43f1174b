/*
 * Shows a captcha dialog where the user types the code from an image decoded from Base64. The
 * constructor builds it, and `setListeners` registers callbacks that look up the views and attach
 * handlers inside the builder's item-click callback. The view fields stay null until
 * `CommonDialog` invokes that callback. Confirm is enabled only when the input is non-empty and a
 * captcha image has been shown. `dismiss` runs the cancel callback and is also called from the
 * builder's destroy listener.
 */
package app.pay.ui.dialog

import android.app.Activity
import android.graphics.BitmapFactory
import android.text.Editable
import android.util.Base64
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import app.dialog.CommonDialog
import app.core.common.text.TextWatcherAdapter
import app.util.dp2px
import com.game6.`in`.r1.R

class VerifyCodeDialog(activity: Activity) {
    private var dialogBuilder: CommonDialog.DialogBuilder = CommonDialog.DialogBuilder(activity)
    private var rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_deposit_verify_code, null)
    private var codeInput: EditText? = null
    private var verifyImageView: ImageView? = null
    private var confirmButton: Button?=null
    private var cancelCallback: (() -> Unit)? = null
    private var dialog: CommonDialog? = null

    /**
     * Set by `showCaptcha` and never reset, so later edits only need non-empty text to enable
     * confirm.
     */
    private var imageLoaded = false
    init {
        dialogBuilder.setCustomView(rootView)
        dialogBuilder.setCancelableOnTouchOutside(true)
        dialogBuilder.setHeight(activity.dp2px(350f))
        // Routes teardown through `dismiss`, so `cancelCallback` also runs when the dialog is
        // destroyed. It may therefore run more than once, for example after the close button.
        dialogBuilder.setOnDestroyListener {
            dismiss()
        }
    }

    fun setListeners(cancel: () -> Unit, clickImage: () -> Unit, verify: (code: String) -> Unit): VerifyCodeDialog {
        cancelCallback = cancel

        // Field assignments happen here, not in `init`, so `showCaptcha` before this callback runs
        // finds a null image view and only sets the flag.
        dialogBuilder.setOnItemClickListener { _, view, position ->

            view.findViewById<Button>(R.id.btnClose).setOnClickListener {
                dismiss()
            }

            view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
                // Passes the current input as-is; emptiness is guarded only by the confirm
                // button's enabled state.
                verify(codeInput?.text.toString())
            }

            view.findViewById<ImageView>(R.id.imgCode).setOnClickListener {
                clickImage()
            }

            codeInput = view.findViewById(R.id.etVerifyCode)
            verifyImageView = view.findViewById(R.id.imgCode)
            confirmButton = view.findViewById<Button>(R.id.btnConfirm)
            view.findViewById<EditText>(R.id.etVerifyCode).addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    // Confirm needs both a non-empty code and a loaded captcha. This state is
                    // recomputed when the text changes and when the captcha loads.
                    confirmButton?.isEnabled = s.toString().isNotEmpty() && imageLoaded
                }
            })
        }
        return this
    }

    fun showDialog() {
        dialog = dialogBuilder.show()
    }

    fun dismiss() {
        cancelCallback?.invoke()
        dialog?.dismiss()
    }

    fun showCaptcha(base64Str: String) {
        // `Base64.DEFAULT` accepts line breaks in the input; malformed Base64 makes `decode`
        // throw.
        val decLen64 = Base64.decode(base64Str, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(decLen64, 0, decLen64.size)
        verifyImageView?.setImageBitmap(bitmap)
        imageLoaded = true
        // The text watcher only fires on edits, so enablement is recomputed here for text typed
        // before the image arrived.
        confirmButton?.isEnabled = !codeInput?.text.isNullOrEmpty()
    }

}
