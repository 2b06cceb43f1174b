/*
 * Shows one image from a URL or path in a full-screen dialog that can be cancelled by tapping
 * outside, using CommonDialog for the window. The constructor sets up the builder and starts the
 * Glide load at once, but the dialog only appears once show() is called. When the image arrives it
 * fills rightImage and the close button becomes visible. If the load fails, a toast is shown and
 * dismiss() runs.
 */
package app.upload.picker

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import app.dialog.CommonDialog
import app.dialog2.BaseDialog
import app.ui.binding.DialogMyFeedbackDetailBinding
import com.game6.`in`.r1.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PreviewDialog(private val activity: Activity, private val imageUrl: String) : BaseDialog() {

    private val dialogBuilder: CommonDialog.DialogBuilder = CommonDialog.DialogBuilder(activity)
    /**
     * Stays null until show() runs, so dismiss() does nothing before that, including when a failed
     * load calls it early.
     */
    private var dialog: CommonDialog? = null
    private val rootView: android.view.View = LayoutInflater.from(activity).inflate(R.layout.dialog_my_feedback_detail, null)
    private val binding: DialogMyFeedbackDetailBinding = DialogMyFeedbackDetailBinding.bind(rootView)

    init {
        dialogBuilder.setCustomView(rootView)
        dialogBuilder.setCancelableOnTouchOutside(true)
        dialogBuilder.setCancelable(true)
        dialogBuilder.setHeightPercent(1.0f)
        dialogBuilder.setWidthPercent(1.0f)
        bindCloseButton()
        loadPreview()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    fun getActivity(): Activity = activity

    private fun bindCloseButton() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    /**
     * The load starts during construction and may finish before or after show();
     * Glide.with(activity) ties the request to that activity's lifecycle.
     */
    private fun loadPreview() {
        Glide.with(activity)
            .load(imageUrl)
            .into(object : CustomTarget<android.graphics.drawable.Drawable>() {
                override fun onResourceReady(resource: android.graphics.drawable.Drawable, transition: Transition<in android.graphics.drawable.Drawable>?) {
                    // This is the only place the close button is made visible, so it appears only
                    // after a successful load.
                    binding.ivClose.visibility = View.VISIBLE
                    binding.rightImage.setImageDrawable(resource)
                }

                override fun onLoadFailed(drawable: android.graphics.drawable.Drawable?) {
                    super.onLoadFailed(drawable)
                    Toast.makeText(getActivity(), getActivity().getString(R.string.feedback_picture_invalid), Toast.LENGTH_SHORT).show()
                    dismiss()
                }

                override fun onLoadCleared(drawable: android.graphics.drawable.Drawable?) {}
            })
    }
}
