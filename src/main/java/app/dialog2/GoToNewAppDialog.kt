/*
 * Builds a full-screen dialog that neither outside touches nor cancel can close, with title and
 * content text set by chainable setters and one button that forwards clicks to the supplied
 * listener. The button does not dismiss the dialog; the caller must call dismiss().
 */
package app.dialog2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.dialog.CommonDialog
import app.ui.binding.DialogGoToNewAppBinding
import app.util.setSafeOnClickListener
import com.game6.`in`.r1.R

class GoToNewAppDialog(
    activity: Activity,
    private val onClickListener: View.OnClickListener,
) : BaseDialog() {
    private var dialog: CommonDialog? = null
    private var dialogBuilder: CommonDialog.DialogBuilder
    private var contentView: View = LayoutInflater.from(activity)
        .inflate(R.layout.dialog_go_to_new_app, null)
    /**
     * bind returns null when the view has no data binding, so the !! fails at construction.
     */
    private var binding = DataBindingUtil.bind<DialogGoToNewAppBinding>(contentView)!!

    init {

        dialogBuilder = CommonDialog.DialogBuilder(activity)
        dialogBuilder.setCustomView(contentView)
        dialogBuilder.setCancelableOnTouchOutside(false)
        dialogBuilder.setCancelable(false)
        dialogBuilder.setHeightPercent(1f)
        dialogBuilder.setWidthPercent(1f)
        // The button handler is attached only when the builder invokes this callback, not at
        // construction.
        dialogBuilder.setOnItemClickListener { _, _, _ ->
            binding.button.setSafeOnClickListener(2000) {
                onClickListener.onClick(it)
            }
        }
    }

    /**
     * Returns this so calls chain before show().
     */
    fun setTitle(title: String): GoToNewAppDialog {
        binding.title.text = title
        return this
    }

    fun setContent(content: String): GoToNewAppDialog {
        binding.tvContent.text = content
        return this
    }

    override fun show() {
        dialog = dialogBuilder.show()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }
}
