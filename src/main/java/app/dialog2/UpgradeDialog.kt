/*
 * Wraps a builder-made upgrade prompt whose version title, HTML message and buttons are set
 * through chained setters that each return the same instance. The layout is inflated and its views
 * looked up once in init, so every setter edits that one view tree. Button actions are attached
 * only inside the callback registered by setConfirmCallback, so until then the buttons have no
 * handlers.
 */
package app.dialog2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.dialog.BaseDialog
import app.dialog.CommonDialog.DialogBuilder
import com.game6.`in`.r1.R

class UpgradeDialog(activity: Activity) {
    private val dialogBuilder = DialogBuilder(activity)

    private val versionView: TextView
    private val contentView: TextView
    private val dismissButton: Button
    private val confirmButton: Button
    private val closeButton: ImageButton

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_upgrade, null)
        versionView = view.findViewById(R.id.tvVersionNumber)
        contentView = view.findViewById(R.id.tvContent)
        dismissButton = view.findViewById(R.id.btnDismiss)
        confirmButton = view.findViewById(R.id.btnConfirm)
        closeButton = view.findViewById(R.id.ibClose)
        dialogBuilder.setCustomView(view)
    }

    fun setContent(msg:String):UpgradeDialog{
        // FROM_HTML_MODE_COMPACT parses msg as HTML, so tags in it are rendered as formatting
        // rather than shown as text.
        contentView.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_COMPACT)
        return this
    }

    fun setTitle(title:String):UpgradeDialog{
        versionView.text = title
        return this
    }

    // true hides the dismiss and close buttons, false shows them
    fun setButtonsVisible(visible:Boolean):UpgradeDialog{
        if(visible){
            dismissButton.visibility = View.GONE
            closeButton.visibility = View.GONE
        } else if(visible==false){
            dismissButton.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE
        }
        return this
    }

    fun setConfirmCallback(callback:()->Unit):UpgradeDialog{
        dialogBuilder.setOnItemClickListener{iDialog: BaseDialog, _: View, _:Int->
            confirmButton.setOnClickListener {
                callback()
                iDialog.dismiss()
            }
            dismissButton.setOnClickListener{
                iDialog.dismiss()
            }
            closeButton.setOnClickListener{
                iDialog.dismiss()
            }

        }
        return this
    }

    fun show() {
        dialogBuilder.show()
    }
}
