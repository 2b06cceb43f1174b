/*
 * Copies the account and currency entries of each emitted map into the member and currency text
 * views, so a missing key gives null text.
 */
package bbin.mobile.ui.fragment.withdrawal

import androidx.lifecycle.Observer
import app.ui.binding.ContentDetailBinding

class AccountObserver(
    private val binding: ContentDetailBinding
) : Observer<Map<String, String>> {
    override fun onChanged(value: Map<String, String>) {
        binding.tvMember.text = value["account"]
        binding.tvCurrency.text = value["currency"]
    }
}
