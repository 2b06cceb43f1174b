/*
 * Binds two bet rows through the audit bet list's view holder and checks each row's game label,
 * amount and divider. The second argument of bindBet marks the last row, which hides its divider
 * line.
 */
package app.dispensing.dialog

import android.view.LayoutInflater
import android.view.View
import app.ui.binding.BetItemBinding
import bbin.mobile.data.api.deposit.AuditDepositResponse.Bet
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuditBetListAdpterTest {
    // The binder mapper is not in the build yet, so the row binding is made from the inflated layout.
    private fun row() = AuditBetListAdpter.BetViewHolder(BetItemBinding(null,
        LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_dispensing_bet_info, null)))

    @Test
    fun betRowsShowGameAndAmountAndOnlyTheLastHidesItsDivider() {
        val rows = listOf(row().apply { bindBet(Bet("Slots", "1,200"), false) }, row().apply { bindBet(Bet("Live", "300"), true) })
        // The game name is shown with a colon appended, so "Slots" reads "Slots:".
        assertEquals(listOf("Slots:", "Live:"), rows.map { it.binding.balanceText.text.toString() })
        assertEquals(listOf("1,200", "300"), rows.map { it.binding.amountText.text.toString() })
        // Only the row bound with true loses its divider; the other row keeps it VISIBLE.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.binding.line.visibility })
    }
}
