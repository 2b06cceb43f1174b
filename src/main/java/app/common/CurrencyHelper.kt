/*
 * Turns the currency code stored in shared preferences into a display label and an icon. It does
 * this by matching the lowercased code against the CurrencyType entries.
 */
package app.common

import android.content.Context
import androidx.annotation.DrawableRes
import bbin.mobile.data.source.local.SharedPreferenceDataSource
import com.game6.`in`.r1.R
import java.util.Locale

class CurrencyHelper(
    private val context: Context,
    private val sharedSource: SharedPreferenceDataSource
) {

    fun getCurrencyLabel(currency: String = sharedSource.currency): String {
        // The default argument reads the stored currency on each call, and Locale.US lowercasing
        // lets "USD" match "usd" on any device locale.
        val type = CurrencyType.values().firstOrNull { it.code == currency.lowercase(Locale.US) }
        // An unknown code falls back to the USD_pic label.
        return context.getString(type?.labelRes ?: R.string.USD_pic)
    }

    @DrawableRes
    fun getCurrencyIconRes(): Int {
        // Returns 0 when nothing matches, so callers must treat 0 as no icon.
        return CurrencyType.values()
            .find { it.code == sharedSource.currency.lowercase(Locale.US) }
            ?.iconRes
            ?: 0
    }
}
