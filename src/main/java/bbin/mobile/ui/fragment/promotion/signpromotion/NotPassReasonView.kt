/*
 * Shows why a sign-up promotion was not passed, and a click on the root layout calls
 * removeFromParent to dismiss it. The layout is inflated into this FrameLayout on creation. Its
 * texts are filled in onAttachedToWindow, so they are set again on every attach.
 */
package bbin.mobile.ui.fragment.promotion.signpromotion

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.ui.binding.SignPromotionNotPassBinding
import app.util.removeFromParent
import app.util.setSafeOnClickListener

import com.game6.`in`.r1.R

@SuppressLint("ViewConstructor")
class NotPassReasonView(
    private val reason: List<String>?,
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private lateinit var binding: SignPromotionNotPassBinding

    init {
        binding = SignPromotionNotPassBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.layoutRoot.setSafeOnClickListener {
            removeFromParent()
        }

        binding.messageText.text = context.getString(R.string.promotion_not_pass_reason)
        // A null or empty list falls back to the default reason string. Otherwise each entry
        // becomes a bullet line, so ["A", "B"] gives "・A\n・B\n", which keeps a trailing newline.
        binding.titleText.text = if (reason.isNullOrEmpty()) {
            context.getString(R.string.promotion_default_reason)
        } else {
            var text = ""
            reason.forEach {
                text += "・$it\n"
            }
            text
        }
    }

}
