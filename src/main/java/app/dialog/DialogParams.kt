package app.dialog

import android.app.FragmentManager
import android.content.Context
import android.view.View

/**
 * The settings of one CommonDialog: its content and its window. Builder collects them before
 * the dialog exists and applyTo copies them into the dialog's own params.
 */
class DialogParams(val dialog: BaseDialog) {
    var layoutId = 0
    var customView: View? = null
    var width = 0
    var height = 0
    var dimAmount = 0.5f
    var gravity = 0
    var theme = 0
    var canceledOnTouchOutside = true
    var isCancelable = true

    /** The view the dialog shows once it is created. */
    fun useCustomView(view: View) {
        customView = view
    }

    class Builder {
        lateinit var fragmentManager: FragmentManager
        var context: Context? = null
        var layoutId = 0
        var customView: View? = null
        var width = 0
        var height = 0
        var gravity = 0
        var cancelable = true
        var canceledOnTouchOutside = true

        fun applyTo(params: DialogParams?) {
            params ?: return
            params.layoutId = layoutId
            params.customView = customView
            params.width = width
            params.height = height
            params.gravity = gravity
            params.isCancelable = cancelable
            params.canceledOnTouchOutside = canceledOnTouchOutside
        }
    }
}

/** The screen's width in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** The screen's height in pixels. */
fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
