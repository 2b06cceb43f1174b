package bbin.mobile.ui.fragment.deposit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ViewBankExpandableBinding

/** The bank list of the deposit screen: the toggle opens and closes the list below it. */
class BankExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding: ViewBankExpandableBinding =
        ViewBankExpandableBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.toggleExpand.setOnCheckedChangeListener { _, checked ->
            binding.recyclerBanks.visibility = if (checked) View.VISIBLE else View.GONE
        }
    }
}
