/*
 * Shows a verification dialog from the dialog_ralleto_verify layout, with coloured HTML hint texts
 * and buttons wired to callbacks supplied by the caller. The layout is inflated once when the
 * dialog is built and is both bound to the view binding and set as the builder's custom view, so
 * the binding and the shown dialog share the same views. setCallbacks registers a listener that,
 * when the builder invokes it, attaches the click handlers, captures the code field and fills the
 * labels. createDialog shows the dialog, and setErrorVisible toggles the error message afterwards.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.dialog.CommonDialog
import app.util.dp2px
import app.util.setSafeOnClickListener
import com.game6.`in`.r1.R
import app.ui.binding.DialogRalletoVerifyBinding

class RalletoVerifyDialog(activity: Activity) {
    private var dialog: CommonDialog? = null
    private var builder: CommonDialog.DialogBuilder = CommonDialog.DialogBuilder(activity)
    private var binding: DialogRalletoVerifyBinding
    private var keyInput: TextView? = null
    /**
     * Colours and strings are resolved once at construction. Hint 1 is red then black, hint 2 is
     * all black, and hint 3 is black, red, then black.
     */
    private var hintHtml1 = """<font color=${ContextCompat.getColor(activity, R.color.red_refresh_balance)}>${activity.getString(R.string.ralleto_hint_1_1)}</font><font color=${ContextCompat.getColor(activity, R.color.black)}>${activity.getString(R.string.ralleto_hint_1_2)}</font>"""
    private var hintHtml2 = """<font color=${ContextCompat.getColor(activity, R.color.black)}>${activity.getString(R.string.ralleto_hint_2)}</font>"""
    private var hintHtml3 = """<font color=${ContextCompat.getColor(activity, R.color.black)}>${activity.getString(R.string.ralleto_hint_3_1)}</font><font color=${ContextCompat.getColor(activity, R.color.red_refresh_balance)}>${activity.getString(R.string.ralleto_hint_3_2)}</font><font color=${ContextCompat.getColor(activity, R.color.black)}>${activity.getString(R.string.ralleto_hint_3_3)}</font>"""
    private var contentView: View? = LayoutInflater.from(activity).inflate(R.layout.dialog_ralleto_verify, null)

    init {
        // Property initialisers run in declaration order before this block, so contentView is
        // already inflated here.
        binding = DialogRalletoVerifyBinding.bind(contentView!!)

        builder.apply {
            setCustomView(contentView!!)
            setCancelableOnTouchOutside(true)
            setHeight(activity.dp2px(300f))
            setAnimStyle(Gravity.TOP)
        }
        // Only the code help button starts out shown, and both help buttons share the same
        // dismiss-then-push path.
        binding.mailHelpButton.isGone = true
        binding.codeHelpButton.isGone = false
    }

    fun setCallbacks(download: () -> Unit, copyKey2Bind: () -> Unit, verify: (key: String) -> Unit, push: () -> Unit): RalletoVerifyDialog {
        builder.setOnItemClickListener { _, _, _ ->
            binding.contentLayout.setSafeOnClickListener { download() }
            binding.resendButton.setSafeOnClickListener { copyKey2Bind() }
            // The key is read at click time from keyInput, which this same listener points at the
            // code field below.
            binding.confirmButton.setSafeOnClickListener { verify(keyInput?.text.toString()) }
            binding.mailHelpButton.setSafeOnClickListener { dismiss(); push() }
            binding.codeHelpButton.setSafeOnClickListener { dismiss(); push() }

            keyInput = binding.codeEditText
            binding.titleText.text = HtmlCompat.fromHtml(hintHtml1, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.codeLabelText.text = HtmlCompat.fromHtml(hintHtml2, HtmlCompat.FROM_HTML_MODE_COMPACT)
            binding.mailLabelText.text = HtmlCompat.fromHtml(hintHtml3, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
        return this
    }

    fun dismiss() { dialog?.dismiss() }

    /**
     * Changes only the visibility of the message view, not its text.
     */
    fun setErrorVisible(show: Boolean) {
        binding.messageText.isVisible = show
    }

    fun createDialog() {
        dialog = builder.show()
    }
}
