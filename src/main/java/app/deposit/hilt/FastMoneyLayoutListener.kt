/*
 * Waits for a layout pass in which the container has a nonzero width. It then fills the fast-money
 * grid with one radio button per channel amount, sized from the grid's measured width. Afterwards
 * it unregisters itself so the buttons are added only once. Tapping a button copies its label into
 * the money field and passes that text to setAmountEnabled.
 */
package app.deposit.hilt

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.GridLayout
import android.widget.RadioButton
import bbin.mobile.data.api.deposit.PaymentChannel
import com.game6.`in`.r1.R
import timber.log.Timber

class FastMoneyLayoutListener(
    private val root: ViewGroup,
    private val container: ViewGroup,
    private val observer: ViewTreeObserver,
    private val fragment: BankPayFragment,
    private val channel: PaymentChannel,
    private val buttonHeight: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 渲染快捷充值列表
        if (container.measuredWidth > 0) {
            // Each column has 10 px reserved for margins. With 3 columns and a 330 px grid, margin
            // is 30 and buttonWidth is 100.
            val margin = 10 * fragment.binding.glFastMoney.columnCount
            val buttonWidth = (fragment.binding.glFastMoney.measuredWidth - margin) / fragment.binding.glFastMoney.columnCount // 计算按钮宽度
            channel.amount.withIndex().forEach {
                val radioButton = RadioButton(fragment.context)
                radioButton.buttonDrawable = null
                radioButton.width = buttonWidth
                radioButton.height = buttonHeight
                radioButton.gravity = Gravity.CENTER

                val params = GridLayout.LayoutParams()
                params.setMargins(5, 5, 5, 5)
                // The column is chosen as index % 3, so amounts 0, 1, 2, 3 go to columns 0, 1, 2,
                // 0.
                params.columnSpec = GridLayout.spec(it.index % 3)
                radioButton.layoutParams = params
                radioButton.setBackgroundResource(R.drawable.bg_deposit_fast_money)
                radioButton.setTextColor((Color.parseColor("#4DAFFC")))
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                // Only the part before the first '.' is shown, so "500.00" becomes "500", and an
                // amount with no dot is shown whole.
                radioButton.text = it.value.split(".")[0]
                radioButton.setOnClickListener { v ->
                    fragment.binding.etMoney.setText((v as RadioButton).text.toString())
                    fragment.setAmountEnabled(fragment.binding.etMoney.text.toString())
                }
                fragment.binding.glFastMoney.addView(radioButton)
            }
            // Removal goes through the stored observer while it is alive, and otherwise through
            // root's current observer. Any exception is logged and not rethrown.
            try {
                if (observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(this@FastMoneyLayoutListener)
                } else {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this@FastMoneyLayoutListener)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
