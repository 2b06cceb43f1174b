/*
 * Builds a system-message dialog whose height depends on screen orientation, with a title and a
 * message body that can be made scrollable. Setters return the same instance through apply so
 * calls can be chained before createDialog shows it. The dialog returned by show is kept so that
 * dismiss, which the dismiss button also calls, can close it; before createDialog, dismiss does
 * nothing.
 */
package app.dialog2

import android.app.Activity
import android.content.res.Configuration
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.BaseDialog
import app.dialog.CommonDialog
import app.dialog.CommonDialog.DialogBuilder
import app.util.dp2px
import app.util.getDimen
import com.game6.`in`.r1.R

class WarningDialog(activity: Activity) {
    private val dialogBuilder = DialogBuilder(activity)
    private var dialog: CommonDialog? = null

    private var titleView: TextView? = null
    private var contentView: TextView? = null

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_warnning, null)
        // Portrait uses 300dp; any other orientation uses the dp_400 dimension resource.
        val height = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.dp2px(300f)
        } else {
            activity.getDimen(R.dimen.dp_400)
        }
        titleView = contentView.findViewById<TextView>(R.id.tvDialogTitle)
            ?.apply { text = activity.getString(R.string.SystemMsg) }
        // The local contentView is the inflated root, so the field is reached through this; the
        // message starts empty.
        this.contentView = contentView.findViewById<TextView>(R.id.tvWarningContent)
            ?.apply { text = "" }
        dialogBuilder.setCustomView(contentView)
        dialogBuilder.setHeight(height)

    }

    fun bindDismissButton() =
        apply { dialogBuilder.setOnItemClickListener{ _, view, _ ->
            view.findViewById<LinearLayout>(R.id.tvBtnDismiss)
                .setOnClickListener {dismiss()}
        }}

    fun bindDismissButtonWithCallback(callback:()->Unit) = apply {
        dialogBuilder.setOnItemClickListener{_: BaseDialog, view: View, _: Int ->
            view.findViewById<LinearLayout>(R.id.tvBtnDismiss)
                .setOnClickListener {
                    // The callback runs before the dialog closes.
                    callback()
                    dismiss()
                }
        }
    }

    fun enableScrolling() = apply {
        // Clearing ellipsize stops the text from being cut off, letting the movement method scroll
        // the full message.
        contentView?.ellipsize = null
        contentView?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    fun createDialog(){
        dialog = dialogBuilder.show()
    }

    fun setOnDismissListener(listener: () -> Unit) =
        apply { dialogBuilder.setOnDismissListener(listener) }

    fun setTitle(string: String) = apply { titleView?.text = string }

    fun hideTitle() = apply { titleView?.visibility = View.GONE }

    fun setContent(string: String) = apply { contentView?.text = string }

    fun dismiss() {
        dialog?.dismiss()
    }
}
