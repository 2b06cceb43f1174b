/*
 * Checks BankListAdapter's rows: the icon picked by payment method, the selected state, and the
 * click callback's tag and position. Rows are first bound by hand into their own holders. Clicks
 * are then made on a real RecyclerView, laid out at a fixed size so every row gets a view. The
 * last part prepends a bank and waits for the adapter's list to take it. This checks that clicks
 * on moved rows report their new positions and keep their tags.
 */
package deposit.bank.adapter

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewSelectListener
import app.common.PayType
import app.ui.binding.BankItemBinding2
import bbin.mobile.data.api.deposit.PayBank
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BankListAdapterTest {
    /**
     * The application context serves for inflation and for the RecyclerView.
     */
    private val context = RuntimeEnvironment.getApplication()

    // The binder mapper is not in the build yet, so the row binding is made from the inflated layout.
    private fun row() = BankViewHolder(BankItemBinding2(null, LayoutInflater.from(context).inflate(R.layout.item_bank, null)), null)

    @Test
    fun payMethodRowsShowTheirIconAndTheChosenOneAndReportTheRowPicked() {
        // Each click is recorded as the clicked view's tag and the position given to the listener.
        val picked = mutableListOf<Pair<Any?, Int?>>()
        val adapter = BankListAdapter().apply {
            setItemClickListener(object : ViewSelectListener {
                override fun onSelect(view: View, position: Int?) { picked += view.tag to position }
            })
            // The rows are a bank pay method, a card pay method marked as selected, and one with
            // no payment method, which gets the default icon. All three share the id "-1", which
            // the click tags report.
            submitList(listOf(
                PayBank(id = "-1", name = "Bank", paymentMethodId = PayType.PayBank.code),
                PayBank(id = "-1", name = "Card", paymentMethodId = PayType.PayCard.code, isSelected = true),
                PayBank(id = "-1", name = "Other"),
            ))
        }
        // Binding straight through onBindViewHolder runs the bind code without a RecyclerView.
        val rows = (0 until adapter.itemCount).map { i -> row().also { adapter.onBindViewHolder(it, i) } }

        assertEquals(listOf(R.drawable.ic_pay_bank, R.drawable.ic_pay_card, R.drawable.ic_bank_default),
            rows.map { shadowOf(it.itemView.findViewById<android.widget.ImageView>(R.id.ivBankIcon).drawable).createdFromResId })
        assertEquals(listOf(false, true, false), rows.map { it.itemView.isSelected })
        // a finger on a row of the shown list reports that row
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The list is measured exactly at 480 by 2000 and laid out at that size. This is tall
        // enough that findViewHolderForAdapterPosition finds every row.
        fun layOut() = list.run { measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 480, 2000) }
        layOut()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // a bank put in front moves the rows below, which keep their contents and are not bound again
        adapter.submitList(listOf(PayBank(id = "7", name = "ICBC")) + adapter.bankDiffer.currentList)
        // The new list is applied asynchronously. The loop sleeps and drains the main looper until
        // there are four items, for at most 100 tries of 20 ms.
        repeat(100) { if (adapter.itemCount < 4) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        layOut()
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // The "Other" row is clicked once at position 2 and once, after the move, at position 3.
        // Both clicks carry the tag "-1" but report the new position.
        assertEquals(listOf<Pair<Any?, Int?>>("-1" to 2, "-1" to 3), picked)
    }
}
