/*
 * Applied to a binding, shows the first digital's name in the currency spinner and passes its id
 * to the view model's setBankId.
 */
package bbin.mobile.ui.fragment.withdrawal

import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse
import app.ui.binding.DispensingSendBinding

class DefaultCurrencyBinder(
    private val observer: CurrencyListObserver,
    private val digitals: List<CGPayDispensingDisplayResponse.CGDigital>?
) : (DispensingSendBinding) -> Unit {
    override fun invoke(binding: DispensingSendBinding) {
        binding.spinnerCurrency.text = digitals!![0].name
        observer.fragment.baseViewModel.setBankId(digitals[0].id)
    }
}
