/*
 * Maps a dispensing check response to the fragment view model's applyDispensing, called right away
 * or after up to two alert dialogs. A pass of "Y" applies directly. Otherwise a positive
 * give_back, then a positive gov_money, each raise a dialog, and the gov_money one shows
 * state.element next to it. Each dialog's second action enables the top-level btnConfirm rather
 * than applying.
 */
package bbin.mobile.ui.fragment.withdrawal

import app.common.formatCurrency
import app.common.stripTrailingZeros
import app.dispensing.dialog.DispensingAlertDialog
import app.ui.binding.DispensingSendBinding
import bbin.mobile.data.api.deposit.CheckDispensingResponse
import bbin.mobile.data.api.login.toDoubleOrZero
import kotlin.jvm.internal.Ref
import com.game6.`in`.r1.R

class DispensingCheckCallback(
    private val state: Ref.ObjectRef<String>,
    private val binding: DispensingSendBinding,
    private val fragment: DispensingSendFragment
) : (CheckDispensingResponse) -> Unit {

    override fun invoke(res: CheckDispensingResponse) {
        if (res.pass == "Y") {
            fragment.baseViewModel.applyDispensing()
        } else if (res.give_back.toDoubleOrZero() > 0.0) {
            val dialog = DispensingAlertDialog(fragment.requireActivity())
            dialog.setMessage(fragment.getString(
                R.string.dispensing_alert_content01,
                res.give_back
                    .formatCurrency().stripTrailingZeros()))
            dialog.withActions({
                // With both amounts positive, applyDispensing runs only after the user accepts
                // this first dialog and then the second one.
                if (res.gov_money.toDoubleOrZero() > 0.0) {
                    val confirmDialog = DispensingAlertDialog(fragment.requireActivity())
                    confirmDialog.setMessage(
                        fragment.getString(
                            R.string.dispensing_alert_content02,
                            res.gov_money
                                .formatCurrency().stripTrailingZeros(),
                            state.element.formatCurrency().stripTrailingZeros()))
                    confirmDialog.withActions({
                        fragment.baseViewModel.applyDispensing()
                    },{
                        binding.btnConfirm.isEnabled = true
                    })
                    confirmDialog.show()
                } else {
                    fragment.baseViewModel.applyDispensing()
                }
            }, {
                binding.btnConfirm.isEnabled = true
            })
            dialog.show()
        } else if (res.gov_money.toDoubleOrZero() > 0.0) {
            val dialog = DispensingAlertDialog(fragment.requireActivity())
            dialog.setMessage(
                fragment.getString(
                    R.string.dispensing_alert_content02,
                    res.gov_money
                        .formatCurrency().stripTrailingZeros(),
                    state.element.formatCurrency().stripTrailingZeros()))
            dialog.withActions({
                fragment.baseViewModel.applyDispensing()
            },{
                binding.btnConfirm.isEnabled = true
            })
            dialog.show()
        } else {
            // With no pass and neither amount above zero, dispensing is applied without any
            // dialog.
            fragment.baseViewModel.applyDispensing()
        }
    }
}
