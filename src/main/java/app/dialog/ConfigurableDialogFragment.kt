package app.dialog

import android.app.DialogFragment
import android.app.FragmentManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * A dialog fragment whose content (a layout or a ready view) and window (size, dim, gravity,
 * animation, touch-outside) come from the members a subclass gives.
 */
abstract class ConfigurableDialogFragment : DialogFragment() {
    abstract val layoutId: Int
    abstract val customView: View?
    abstract val dialogWidth: Int
    abstract val dialogHeight: Int
    abstract val dimAmount: Float
    abstract val gravity: Int
    abstract val windowAnimStyle: Int
    abstract val isCanceledOnTouchOutside: Boolean

    /** The content view; there is one from onViewCreated on. */
    val baseView: View get() = view

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = customView ?: if (layoutId > 0) inflater.inflate(layoutId, container, false) else null
        (view?.parent as? ViewGroup)?.removeView(view)
        return view
    }

    /** Shown at once, so a dismiss that follows in the same turn finds the dialog added. */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        manager.executePendingTransactions()
    }

    /** A dialog that a newer one has taken off (the builder removes the last) has nothing left to dismiss. */
    override fun dismissAllowingStateLoss() {
        if (fragmentManager != null) super.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
        setCancelable(isCancelable)
        dialog?.window?.let { window ->
            window.setLayout(
                if (dialogWidth > 0) dialogWidth else WindowManager.LayoutParams.WRAP_CONTENT,
                if (dialogHeight > 0) dialogHeight else WindowManager.LayoutParams.WRAP_CONTENT
            )
            window.setDimAmount(dimAmount)
            if (gravity != 0) window.setGravity(gravity)
            if (windowAnimStyle != 0) window.setWindowAnimations(windowAnimStyle)
        }
    }
}
