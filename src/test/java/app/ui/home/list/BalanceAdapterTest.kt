/*
 * Feeds BalanceAdapter two wallets and a current game kind, then binds each position into a row
 * built directly from item_drawer_balance. The rows are read back through their TextViews. This
 * checks the current-wallet star, text that is passed through as is, the maintenance text, and the
 * extra currency row.
 */
package app.ui.home.list

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.BalanceItemBinding
import bbin.mobile.data.source.local.balance.BalanceEntity
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BalanceAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each wallet gets the id "u" plus its kind, user "u1" and title "Wallet" plus its kind.
     * Fields the tests don't read are left empty.
     */
    private fun wallet(kind: String, balance: String, maintain: Boolean = false) =
        BalanceEntity("u$kind", "u1", kind, balance, "Wallet $kind", "", "", "", maintain)

    @Test
    fun theMainWalletIsStarredForKindOneAndAMaintainedWalletSaysSo() {
        val adapter = BalanceAdapter()
        // Current kind "1" with two wallets gives three items, because the adapter appends a
        // currency row.
        adapter.updateBalances(listOf(wallet("0", "--"), wallet("3", "12", maintain = true)), "1")
        // a current game kind adds the currency row last
        assertEquals(3, adapter.itemCount)

        // built as the adapter's create() would, without the app-wide binder mapper
        val rows = (0 until adapter.itemCount).map { position ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_drawer_balance, FrameLayout(context), false)
            // A FrameLayout parent gives the inflated row its layout params without attaching it.
            BalanceViewHolder(context, BalanceItemBinding(null, view)).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id)

        // wallet "0" counts as the current one for kind "1"; "--" is shown as it is
        assertNotNull(rows[0].text(R.id.tvBalanceTitle).compoundDrawablesRelative[0])
        assertEquals("--", rows[0].text(R.id.tvBalanceContent).text.toString())
        // The maintained wallet gets no star, and the maintenance string replaces its balance
        // "12".
        assertNull(rows[1].text(R.id.tvBalanceTitle).compoundDrawablesRelative[0])
        assertEquals(context.getString(R.string.maintenance), rows[1].text(R.id.tvBalanceContent).text.toString())
        // The appended currency row shows its description and hides the balance content.
        assertEquals(View.VISIBLE, rows[2].text(R.id.tvBalanceDescription).visibility)
        assertEquals(View.GONE, rows[2].text(R.id.tvBalanceContent).visibility)
    }
}
