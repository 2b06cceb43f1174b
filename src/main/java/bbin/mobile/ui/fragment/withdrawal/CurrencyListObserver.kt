/*
 * Reacts to each new list of digitals by selecting the first one through DefaultCurrencyBinder and
 * styling the currency spinner by list size. With one entry, the spinner and its layout get a
 * transparent background and no click listener is set here. With more entries, the spinner gets
 * the spinner drawable and a CurrencyClickListener that opens the drawer for choosing.
 */
package bbin.mobile.ui.fragment.withdrawal

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.binding.DispensingSendBinding
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse
import com.game6.`in`.r1.R

class CurrencyListObserver(
    val fragment: DispensingSendFragment
) : Observer<List<CGPayDispensingDisplayResponse.CGDigital>> {

    override fun onChanged(digitals: List<CGPayDispensingDisplayResponse.CGDigital>) {
        val defaultBinder = DefaultCurrencyBinder(this@CurrencyListObserver, digitals)
        val binding = fragment.viewDataBinding
        // An empty list returns before the binder runs, so the binder's read of digitals[0] is
        // never reached with no entries.
        if (digitals.isNullOrEmpty()) {
            return
        }

        if (digitals.size == 1) {
            defaultBinder(binding)
            binding.spinnerCurrency.background =
                ContextCompat.getDrawable(fragment.requireContext(),
                    R.color.transparent
                )

            binding.layoutCurrency.background =
                ContextCompat.getDrawable(fragment.requireContext(),
                    R.color.transparent
                )

        } else {
            defaultBinder(binding)
            binding.spinnerCurrency.background =
                ContextCompat.getDrawable(fragment.requireContext(),
                    R.drawable.bg_dispensing_spinner
                )
            binding.spinnerCurrency.setOnClickListener(CurrencyClickListener(
                binding,
                this@CurrencyListObserver,
                digitals,
                defaultBinder
            ))
        }
    }
}
