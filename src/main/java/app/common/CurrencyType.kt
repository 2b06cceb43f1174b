/*
 * Lists the supported currencies, each with the lowercase code kept in preferences, a label string
 * resource and an icon drawable. CurrencyHelper finds an entry by comparing this code with the
 * stored currency.
 */
package app.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.game6.`in`.r1.R

enum class CurrencyType(
    val code: String,
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
) {
    EUR("eur", R.string.USD_pic, R.drawable.ic_money_eur),
    GBP("gbp", R.string.USD_pic, R.drawable.ic_money_gbp),
    HKD("hkd", R.string.USD_pic, R.drawable.ic_money_hkd),
    IDR("idr", R.string.USD_pic, R.drawable.ic_money_idr),
    INR("inr", R.string.USD_pic, R.drawable.ic_money_inr),
    JPY("jpy", R.string.USD_pic, R.drawable.ic_money_jpy),
    KRW("krw", R.string.USD_pic, R.drawable.ic_money_krw),
    MYR("myr", R.string.USD_pic, R.drawable.ic_money_myr),
    /**
     * RMB is the only entry with its own label; every other entry shares USD_pic.
     */
    RMB("rmb", R.string.RMB_pic, R.drawable.ic_money_rmb),
    SGD("sgd", R.string.USD_pic, R.drawable.ic_money_sgd),
    THB("thb", R.string.USD_pic, R.drawable.ic_money_thb),
    TWD("twd", R.string.USD_pic, R.drawable.ic_money_twd),
    USD("usd", R.string.USD_pic, R.drawable.ic_money_usd),
    VND("vnd", R.string.USD_pic, R.drawable.ic_money_vnd),
    /**
     * The code here is "vnd/1000", not the entry name, so the stored value must be exactly that
     * string to match.
     */
    KVD("vnd/1000", R.string.USD_pic, R.drawable.ic_money_kvd),
    USDT("usdt", R.string.USD_pic, R.drawable.ic_money_usdt),
}
