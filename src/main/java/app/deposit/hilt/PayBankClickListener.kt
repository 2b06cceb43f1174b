/*
 * Click callback that opens EPointBankDialog with the response's usualList and the view model's
 * banks. It also passes a BankBound state built from isYesNoFlag and isBankSwitch. The dialog is
 * shown in the fragment's child fragment manager with the tag "PayBankFragment".
 */
package app.deposit.hilt

import android.view.View
import bbin.mobile.data.api.deposit.PaymentChannelResponse
import app.common.DepositState

class PayBankClickListener(
    private val response: PaymentChannelResponse,
    private val fragment: BankPayFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.let { vm ->
            EPointBankDialog.newInstance(
                response.usualList,
                vm.banks,
                DepositState.BankBound(
                    vm.isYesNoFlag,
                    response.isBankSwitch()
                ),
            ).show(fragment.childFragmentManager, "PayBankFragment")
        }
    }
}
