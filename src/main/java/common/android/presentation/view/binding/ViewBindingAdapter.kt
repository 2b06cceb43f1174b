package common.android.presentation.view.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object ViewBindingAdapter {

    /** The message list takes touches (item check boxes) only while it is enabled, in edit mode. */
    @JvmStatic
    @BindingAdapter("recyclerEnabled")
    fun setRecyclerEnabled(view: RecyclerView, enabled: Boolean) {
        view.isEnabled = enabled
    }
}
