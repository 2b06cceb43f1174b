/*
 * Provides a base bottom sheet dialog fragment that a subclass sets up by calling setupBottomSheet
 * with its content view and dialog. That call must come before onStart, because onStart writes to
 * the lateinit behavior. The sheet is sized to 90% of the screen height, is pushed back to
 * expanded when a drag starts, and is dismissed once hidden. On destroy, the stored root view is
 * walked to clear the bags of nested ViewModelHost children and their view models. Any click
 * routed to this listener dismisses the dialog.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rd7.xbb_game.R
import app.roadmap.core.ViewModelHost
import app.roadmap.core.TableStateHolder

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned only in setupBottomSheet, so reading it before that call throws because it is
     * lateinit.
     */
    lateinit var behavior: BottomSheetBehavior<View>


    open interface Host {}

    /**
     * Set in setupBottomSheet, and onDestroy casts it to ViewGroup, so the content view passed
     * there must be a ViewGroup.
     */
    private var rootView: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is Host ) {
            val host = context
        }
    }

    override fun onClick(view: View) {
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Release the hosted child views together with their view models.
        destroyChildren(rootView as ViewGroup)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully each time the fragment starts, instead of at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // Sets the view as the dialog content and configures the sheet behaviour and height.
    fun setupBottomSheet(view : View, dialog: BottomSheetDialog) {
        dialog.setContentView(view)
        // BottomSheetDialog places the content inside a parent container, and the behaviour
        // belongs to that parent, so setContentView has to run first.
        val parent = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        behavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        // Forcing expanded as soon as a drag begins stops the user from pulling
                        // the sheet down.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED; //allow only expanding
                    } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // Reaching the hidden state dismisses the dialog, and the state is then
                        // reset to collapsed.
                        dismiss();
                        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The keepExpanded value is read on every slide callback; the !! makes a null
                    // value throw.
                    if (TableStateHolder.getInstance().keepExpanded().getValue()!!) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        )
        // Resize the view to the phone
        val layoutParams = view.layoutParams
        val displayMetrics = dialog.context.resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        // For example, a 2000 px screen gives 1800 px; the peek height gets the same value, so the
        // collapsed height matches the expanded one.
        val height = (screenHeight * 0.9).toInt()
        layoutParams.height = height
        view.layoutParams = layoutParams
        behavior.peekHeight = height
        // Assign the view
        rootView = view

        // Set the bottom sheet view to transparent.
        val window = dialog.window
        if (window != null) {
            val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Only direct children that are ViewModelHost are handled, and other views are not descended
     * into. For each host, its own bag is cleared, then its view model's bag, then onDestroy runs,
     * and only after that are the host's own children visited.
     */
    fun destroyChildren(viewGroup: ViewGroup) {
        for (child in viewGroup.children) {
            if(child is ViewModelHost) {
                if ((child as ViewGroup).childCount > 0) {
                    child.bag.clear()
                    child.viewModel.bag.clear()
                    child.onDestroy()
                    destroyChildren(child)
                } else {
                    child.bag.clear()
                    child.viewModel.bag.clear()
                    child.onDestroy()
                }
            }
        }
    }
}
