/*
 * Builds a confirm/cancel alert by wrapping a `CommonDialog.DialogBuilder` around the
 * `dialog_dispensing_alert` layout, keeping its message text and its two buttons. The constructor
 * inflates the view and configures the builder. `setMessage`, `setButtonTexts` and `withActions`
 * return the same instance, so calls chain before `show`. The `BaseDialog` handed to the builder's
 * item-click callback is stored so that `dismiss` can close it.
 */
package app.dispensing.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.dialog.BaseDialog
import app.dialog.CommonDialog
import app.util.dp2px
import com.game6.`in`.r1.R

@SuppressLint("InflateParams")
class DispensingAlertDialog(activity: Activity){
    private val builder = CommonDialog.DialogBuilder(activity)
    private var dialog: BaseDialog? = null
    /**
     * These references are filled from the inflated layout in `init`; the `!!` in `setMessage` and
     * `setButtonTexts` throws if an id is absent from that layout.
     */
    private var tvNotice: TextView?
    private var btnConfirm: Button?
    private var btnCancel: Button?

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_dispensing_alert, null)
        tvNotice = view.findViewById(R.id.tvNoticeNsg)
        btnConfirm = view.findViewById(R.id.btnConfirm)
        btnCancel = view.findViewById(R.id.btnCancel)

        builder.setCustomView(view)
        builder.setCancelableOnTouchOutside(true)
        // The height is given in dp and converted to pixels before it reaches the builder.
        builder.setHeight(activity.dp2px(300f))

    }

    fun show() {
        builder.show()
    }

    fun withActions(onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null): DispensingAlertDialog {
        // The dialog reference is stored only when the builder invokes this callback, so `dismiss`
        // does nothing before then.
        builder.setOnItemClickListener { iDialog, view, _ ->
            dialog = iDialog
            // Each button dismisses first and then runs its optional action, so a null action only
            // closes the dialog.
            view.findViewById<Button>(R.id.btnConfirm).setOnClickListener {
                dismiss()
                onConfirm?.invoke()
            }
            view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dismiss()
                onCancel?.invoke()
            }
        }

        return this
    }

    fun setMessage(msg: String): DispensingAlertDialog {
        // The message is parsed as HTML in legacy mode, so tags such as `<b>` are rendered rather
        // than shown as text.
        tvNotice!!.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return this
    }

    fun setButtonTexts(txtConfirm: String, txtCancel: String): DispensingAlertDialog {
        btnConfirm!!.text = txtConfirm
        btnCancel!!.text = txtCancel
        return this
    }

    fun dismiss(){
        dialog?.dismiss()
    }


}
