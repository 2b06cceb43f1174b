/*
 * A fragment dialog configured through DialogBuilder, which collects settings into
 * DialogParams.Builder. show() removes any fragment already tagged dialogTag, creates a
 * CommonDialog, and fills it with the params and listeners before showing it under that tag. The
 * dialog's overridden properties read from its own DialogParams. Once dismiss clears params, each
 * property returns 0, null or false. When the view is created, it is handed to
 * params.useCustomView, and the item-click listener fires once.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes

/**
 * 自定义对话
 */

@SuppressLint("ValidFragment")
internal class CommonDialog : ConfigurableDialogFragment(), BaseDialog {
    /**
     * Bound to this dialog at construction and filled by the builder through applyTo before
     * showing; it is set to null on dismiss, after which every override below returns its default.
     */
    private var params: DialogParams? = DialogParams(this@CommonDialog)
    /**
     * These listeners are set only by DialogBuilder.create, and each may stay null.
     */
    private var itemClickListener: BaseDialog.OnItemClickListener? = null
    private var destroyCallback: (() -> Unit)? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null


    override val layoutId: Int
        get() = params?.layoutId ?: 0

    override val customView: View?
        get() = params?.customView
    override val dialogWidth: Int
        get() = params?.height ?: 0

    override val dialogHeight: Int
        get() = params?.width ?: 0

    override val dimAmount: Float
        get() = params?.dimAmount ?: 0f

    override val gravity: Int
        get() = params?.gravity ?: 0

    override val windowAnimStyle: Int
        get() = params?.theme ?: 0

    override val isCanceledOnTouchOutside: Boolean
        get() = params?.canceledOnTouchOutside ?: false

    override fun isCancelable(): Boolean = params?.isCancelable ?: false


    /**
     * Uses the dismiss that tolerates state loss, so it can run after the host saved its state,
     * and then drops params.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        if (params != null) params = null
    }

    /**
     * Runs the builder's destroy listener before the fragment tears down.
     */
    override fun onDestroy() {
        destroyCallback?.invoke()
        super.onDestroy()
    }

    /**
     * The external listener is notified after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }


    /**
     * Requires params to be non-null, so the view must not be created after dismiss. The
     * item-click callback runs here once, not on a click, with baseView and the layout id.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        params!!.useCustomView(view)
        if (itemClickListener != null && baseView != null) {
            itemClickListener!!.onItemClick(this, baseView, layoutId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    companion object

    /**
     * Collects settings and listeners and builds one CommonDialog for each show() call, using the
     * activity's framework FragmentManager and the activity itself as host.
     */
    data class DialogBuilder(private val activity: Activity) {

        private val params = DialogParams.Builder()

        private var destroyListener: (() -> Unit)? = null
        private var itemClickListener: BaseDialog.OnItemClickListener? = null
        private var dismissListener: DialogInterface.OnDismissListener? = null

        init {
            params.fragmentManager = activity.fragmentManager
            params.context = activity
        }

        fun setWidth(width: Int): DialogBuilder {
            params.width = width
            return this
        }

        fun setHeight(height: Int): DialogBuilder {
            params.height = height
            return this
        }

        fun setWidthPercent(percent: Float): DialogBuilder {
            params.width = (getScreenHeight(activity) * percent).toInt()
            return this
        }

        fun setHeightPercent(percent: Float): DialogBuilder {
            params.height = (getScreenWidth(activity) * percent).toInt()
            return this
        }

        fun setCancelable(cancelable: Boolean): DialogBuilder {
            params.cancelable = cancelable
            return this
        }

        fun setCancelableOnTouchOutside(canceledOnTouchOutside: Boolean): DialogBuilder {
            params.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * Wraps the lambda so it can act as a DialogInterface.OnDismissListener; the interface
         * argument is ignored.
         */
        fun setOnDismissListener(func: () -> Unit): DialogBuilder {
            dismissListener = DismissAdapter(func)
            return this
        }

        fun setOnDestroyListener(listener: () -> Unit): DialogBuilder {
            destroyListener = listener
            return this
        }


        fun setCustomView(view: View): DialogBuilder {
            params.customView = view
            return this
        }

        fun setLayoutRes(@LayoutRes layoutRes: Int): DialogBuilder {
            params.layoutId = layoutRes
            return this
        }

        /**
         * The callback receives the dialog, its base view and the layout id when the view is
         * created.
         */
        fun setOnItemClickListener(onBuildListener: (BaseDialog, View, Int) -> Unit): DialogBuilder {
            itemClickListener = ItemClickAdapter(onBuildListener)
            return this
        }

        fun setAnimStyle(gravity: Int): DialogBuilder {
            params.gravity = gravity
            return this
        }

        /**
         * Throws unless a positive layout id or a custom view is set. All dialogs share the tag
         * dialogTag, so showing a new one replaces any earlier dialog in the same FragmentManager.
         */
        fun show(): CommonDialog {
            if (params.layoutId <= 0 && params.customView == null) {
                throw RuntimeException("Dialog layoutRes is null")
            }

            removePreviousDialog()

            val alertDialog = create()
            alertDialog.show(params.fragmentManager, "dialogTag")
            return alertDialog
        }

        /**
         * Commits with state loss allowed, so the removal does not throw after
         * onSaveInstanceState; it is queued before the show transaction that follows.
         */
        private fun removePreviousDialog() {
            val fragmentManager = params.fragmentManager
            val transaction = fragmentManager.beginTransaction()
            val prevFragment = fragmentManager.findFragmentByTag("dialogTag")
            if (prevFragment != null) {
                transaction.remove(prevFragment)
            }
            transaction.commitAllowingStateLoss()
        }

        /**
         * Hands the collected params and the three listeners to a new dialog; params.applyTo fills
         * the dialog's own DialogParams.
         */
        private fun create(): CommonDialog {
            val dialog = CommonDialog()
            params.applyTo(dialog.params)
            dialog.itemClickListener = itemClickListener
            dialog.dismissListener = dismissListener
            dialog.destroyCallback = destroyListener
            return dialog
        }

        /**
         * Lists only the activity, not the collected settings.
         */
        override fun toString(): String = "Builder(activity=$activity)"

        private class DismissAdapter(private val callback: () -> Unit) : DialogInterface.OnDismissListener {
            override  fun onDismiss(di: DialogInterface?) {
                callback()
            }
        }

        private class ItemClickAdapter(private val callback: (BaseDialog, View, Int) -> Unit) :
            BaseDialog.OnItemClickListener {
            override  fun onItemClick(dialog: BaseDialog, view: View, viewId: Int) {
                callback(dialog, view, viewId)
            }
        }
    }
}
