/*
 * On a click, fills the drawer with the names of the given digitals under a title string and shows
 * it. Picking a name then updates the spinner and the view model.
 */
package bbin.mobile.ui.fragment.withdrawal

import android.view.View
import bbin.mobile.data.api.deposit.CGPayDispensingDisplayResponse
import app.ui.binding.DispensingSendBinding
import com.game6.`in`.r1.R

class CurrencyClickListener(
    private val binding: DispensingSendBinding,
    private val observer: CurrencyListObserver,
    private val digitals: List<CGPayDispensingDisplayResponse.CGDigital>,
    defaultBinder: DefaultCurrencyBinder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.drawerView.apply {

            val items = digitals.map {
                it.name
            }

            setItems(items,
                observer.fragment.getString(R.string.dispensing_your_currency_title)
            )

            // Choosing a name sets the spinner text, sets the view model's bank id, stops the
            // countdown and closes the drawer.
            setCategoryTabListener { text: String ->
                binding.spinnerCurrency.text = text
                observer.fragment.baseViewModel.setBankId(
                    (digitals.firstOrNull { it.name == text } ?: digitals.firstOrNull())?.id
                )
                observer.fragment.baseViewModel.stopCountdown()
                hide()
            }

            show()
        }
    }
}
