package bbin.mobile.ui.fragment.deposit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ViewBankExpandableBinding

/** The bank list of the deposit screen (its toggle, which nothing in the code shows, stays hidden). */
class BankExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: ViewBankExpandableBinding =
        ViewBankExpandableBinding.inflate(LayoutInflater.from(context), this, true)
}
