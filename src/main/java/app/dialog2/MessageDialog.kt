/*
 * Builds a chainable message dialog: one layout is inflated, its title, content and two button
 * views are looked up once, and the layout is handed to a CommonDialog builder. Setters write
 * straight into those views and return the same instance, so calls can be chained before show. The
 * listener setters register a callback with the builder, and that callback wires the buttons on
 * the view the builder passes in. show keeps the dialog the builder returns, and dismiss later
 * depends on it.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.dialog.CommonDialog
import app.util.dp2px
import app.util.setSafeOnClickListener
import com.game6.`in`.r1.R

//提示框
@SuppressLint("InflateParams")
class MessageDialog(activity: Activity) {
    private val builder = CommonDialog.DialogBuilder(activity)
    private val view =  LayoutInflater.from(activity).inflate(R.layout.dialog_aio, null)
    /**
     * Null until show runs, so dismiss does nothing before then.
     */
    private var dialog: CommonDialog? = null
    private val titleView = view.findViewById<TextView>(R.id.tvDialogTitle)
    private val contentView = view.findViewById<TextView>(R.id.tvDialogContent)
    private val dismissButton = view.findViewById<Button>(R.id.btnDismiss)
    private val confirmButton = view.findViewById<Button>(R.id.btnConfirm)

    init {
        builder.setCustomView(view)
        // The height is fixed at 300dp, converted to pixels for this activity's screen density.
        builder.setHeight(activity.dp2px(300f))
    }


    fun setTitle(title:String):MessageDialog{
        titleView.text = title
        return this
    }
    fun setContent(msg:String):MessageDialog{
        contentView.text = msg
        return this
    }
    fun setDismissText(str:String):MessageDialog{
        dismissButton.text = str
        return this
    }

    // Passing true hides the dismiss button, false shows it.
    fun setDismissVisible(isVisible: Boolean):MessageDialog{
        if (isVisible)  dismissButton.visibility = View.GONE
        else if (!isVisible) dismissButton.visibility = View.VISIBLE
        return this
    }

    fun setConfirmText(str:String):MessageDialog{
        confirmButton.text = str
        return this
    }

    fun setConfirmListener(callback: () -> Unit):MessageDialog{
        // The buttons are looked up again on the view given to this callback rather than taken
        // from the fields. Both buttons close through this class's dismiss, which needs the dialog
        // stored by show.
        builder.setOnItemClickListener{ _,view,_ ->

            val btnConfirm= view.findViewById<Button>(R.id.btnConfirm)
            btnConfirm.setOnClickListener{
                callback()
                dismiss()
            }

            val btnDissmiss = view.findViewById<Button>(R.id.btnDismiss)
            btnDissmiss.setOnClickListener{
               dismiss()
            }
        }
        return this
    }


    /**
     * This closes through the dialog handed to the callback, so it does not need show to have
     * stored one. Confirm uses the debounced click helper and runs callback before closing. The
     * dismiss button closes first and then runs callback2.
     */
    fun setListeners(callback: () -> Unit, callback2: () -> Unit):MessageDialog{
        builder.setOnItemClickListener{ iDialog,view,_ ->
            val btnConfirm= view.findViewById<Button>(R.id.btnConfirm)
            btnConfirm.setSafeOnClickListener {
                callback()
                iDialog.dismiss()
            }

            val btnDissmiss = view.findViewById<Button>(R.id.btnDismiss)
            btnDissmiss.setOnClickListener{
                iDialog.dismiss()
                callback2()
            }
        }
        return this
    }


    fun show(){
    dialog = builder.show()
    }

    fun dismiss(){
        dialog?.dismiss()
    }

}
