/*
 * Builds a dialog from the dialog_ralleto layout that is anchored at the top and can be cancelled
 * by tapping outside it, and wires its two buttons to actions supplied by the caller. The
 * constructor configures the builder, setActions chains a listener onto that same builder, and
 * create shows it.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Button
import app.dialog.CommonDialog
import app.util.dp2px
import com.game6.`in`.r1.R

class RalletoBindDialog(activity: Activity) {
    private var dialog: CommonDialog? = null
    private var builder: CommonDialog.DialogBuilder = CommonDialog.DialogBuilder(activity)

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_ralleto, null)
        builder.apply {
            setCustomView(contentView)
            setCancelableOnTouchOutside(true)
            setHeight(activity.dp2px(300f))
            setAnimStyle(Gravity.TOP)
        }
    }

    /**
     * Each button dismisses this dialog before it runs its action: btnCancel runs push and
     * btn2Bind runs bind. The buttons are looked up on the view the listener receives, so they are
     * hooked only when the builder calls that listener.
     */
    fun setActions(bind: () -> Unit, push: () -> Unit): RalletoBindDialog {
        builder.setOnItemClickListener { _, view, _ ->
            view.findViewById<Button>(R.id.btnCancel).setOnClickListener { dismiss(); push() }
            view.findViewById<Button>(R.id.btn2Bind).setOnClickListener { dismiss(); bind() }
        }
        return this
    }

    fun create() {
        dialog = builder.show()
    }

    /**
     * Does nothing until create has run, because dialog stays null until then.
     */
    fun dismiss() { dialog?.dismiss() }
}
