package app.dialog2

/**
 * A dialog the lobby shows and dismisses; showDialog/dismissDialog are the forms activities call.
 */
abstract class BaseDialog {

    open fun show() {}

    open fun dismiss() {}

    open fun showDialog() = show()

    open fun dismissDialog() = dismiss()
}
