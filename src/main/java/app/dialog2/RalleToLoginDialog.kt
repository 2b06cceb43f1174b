/*
 * Shows a verification-code dialog with a 60-second countdown drawn on a progress bar and a label.
 * The builder is configured once at construction; setListeners starts the countdown and registers
 * a builder callback that keeps the dialog, wires the submit and cancel buttons and picks up the
 * code field. The countdown Job is shared with the dismiss listener, which cancels it, and dismiss
 * only has a dialog to close after that callback has run.
 */
package app.dialog2

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.navigation.CoroutineLauncher
import app.dialog.BaseDialog
import app.dialog.CommonDialog.DialogBuilder
import app.util.dp2px
import com.game6.`in`.r1.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class RalleToLoginDialog(activity: Activity) {
    private var dialog: BaseDialog? = null
    private var contentView: View? = null
    private var timerJob: Job? =null
    /**
     * Property initializers run in declaration order, so timerJob is already null when this block
     * runs, while codeInput below is assigned only later.
     */
    private val dialogBuilder=
        DialogBuilder(activity).apply {
            contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_ralleto_login, null)
            setCustomView(contentView!!)
            // Touching outside cancels the dialog; its dismissal stops the countdown so it does not
            // keep running with nothing on screen.
            setCancelableOnTouchOutside(true)
            setHeight(activity.dp2px(300f))
            setOnDismissListener { timerJob?.cancel() }
            setAnimStyle(Gravity.TOP)
        }

    private var codeInput: TextView? = null

    fun show() {
        dialogBuilder.show()
    }

    fun startTimer() {
        var countDown = 60
        timerJob?.cancel()
        timerJob = CoroutineLauncher.launch {
            while (isActive) {
                // Decrementing before drawing means the first frame shows 59; the label reaches
                // 0s, then the count resets to 60 and the next pass shows 59 again, so 60 is never
                // drawn.
                --countDown
               contentView?.findViewById<ProgressBar>(R.id.progressBar)?.progress = countDown

                val tvTime = "${countDown}s"
                contentView?.findViewById<TextView>(R.id.tvTimeCount)?.text = tvTime
                delay(1000)
                // Restart the countdown once it runs out
                if (countDown == 0) {
                    countDown = 60
                }

            }

        }
    }

    fun setListeners(submit: (code: String) -> Unit, cancel: () -> Unit): RalleToLoginDialog {
        startTimer()
        dialogBuilder.setOnItemClickListener { dialog: BaseDialog, view: View, _ ->
            dialog.also { this.dialog = it }
            view.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                submit("${codeInput?.text}")
            }

            view.findViewById<Button>(R.id.btnCancel).setOnClickListener {
                dialog.dismiss(); cancel()
            }

            codeInput = view.findViewById<TextView>(R.id.etVerifyCode)
        }
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    fun setErrorVisible(visible: Boolean) {
        contentView?.let {
            it.findViewById<TextView>(R.id.tvError).visibility =
                if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
