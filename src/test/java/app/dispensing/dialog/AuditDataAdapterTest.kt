/*
 * Binds one audit entry through the adapter and checks the texts of its normal and preferential
 * sections. It then flips the type radio group to check that only the chosen panel is visible. The
 * holder is created directly with a FrameLayout parent and view type 0, without a RecyclerView.
 */
package app.dispensing.dialog

import android.view.View
import android.widget.FrameLayout
import bbin.mobile.data.api.deposit.AuditDepositResponse
import com.game6.`in`.r1.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuditDataAdapterTest {

    @Test
    fun aFailedNormalAuditShowsItsFeeAndTheTypeSwitchShowsOnePanelAtATime() {
        val adapter = AuditDataAdapter()
        adapter.submitList(listOf(AuditDepositResponse.AuditData(order = "3", charge_rate = "5",
            normal = AuditDepositResponse.Normal(pass = "N", audit = "1000", tolerance = "10", gov_money = "50"),
            preferential = AuditDepositResponse.Preferential(pass = "Y"))))
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(row, 0)

        val context = RuntimeEnvironment.getApplication()
        with(row.binding) {
            // Order "3" gains a "NO." prefix and normal pass "N" reads as disapproved. gov_money
            // "50" is shown as is, charge_rate "5" fills the admin fee text, and preferential pass
            // "Y" reads as no bonus to deduct.
            assertEquals(listOf("NO.3", context.getString(R.string.dispensing_disapproved), context.getString(R.string.dispensing_total_need_to_deduct),
                "50", context.getString(R.string.dispensing_require_deduct_admin_fee, "5"), context.getString(R.string.dispensing_not_require_to_deduct_bonus)),
                listOf(tvItemInfoOrder, tvNormalPass, tvNormalMoneyTitle, tvNormalMoney, tvNormalGovmoney, tvPreferentialPassB)
                    .map { it.text.toString() })
            // RadioGroup.check notifies the group's listener at once, so the visibilities can be
            // read straight after.
            rgType.check(R.id.rbBet)
            assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(rvBet, llNormal, llPreferential).map { it.visibility })
            rgType.check(R.id.rbPreferential)
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), listOf(rvBet, llNormal, llPreferential).map { it.visibility })
        }
    }
}
