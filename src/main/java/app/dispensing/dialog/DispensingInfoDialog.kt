/*
 * Shows a notice dialog built through a CommonDialog builder from an inflated layout, with the
 * message rendered from HTML. The builder's item-click callback passes back the BaseDialog and the
 * button view. The class stores that dialog and wires the confirm button to dismiss(), so closing
 * works only after that callback has run.
 */
package app.dispensing.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.dialog.BaseDialog
import app.dialog.CommonDialog
import app.util.dp2px
import com.game6.`in`.r1.R

class DispensingInfoDialog(activity: Activity) {
    /**
     * Null until the builder's callback calls setDialog, so dismiss() before then does nothing.
     */
    private var dialog: BaseDialog? = null
    private val builder = CommonDialog.DialogBuilder(activity)
    private val noticeView: TextView?

    init {
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_dispensing_info_alert, null)
        noticeView = contentView.findViewById(R.id.tvNoticeNsg)
        builder.setCustomView(contentView)
        builder.setCancelableOnTouchOutside(true)
        builder.setCancelable(false)
        builder.setHeightPercent(1f)
        builder.setHeight(activity.dp2px(300f))
        builder.setOnItemClickListener { dialog, fBtn, _ ->
            setDialog(dialog)
            fBtn.findViewById<Button>(R.id.btnConfirm).setOnClickListener { dismiss() }
        }
    }

    private fun setDialog(dialog: BaseDialog) {
        this.dialog = dialog
    }

    fun setMessage(msg: String): DispensingInfoDialog {
        noticeView!!.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
        return this
    }

    fun show() {
        builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
