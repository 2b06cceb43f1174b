/*
 * Fills one balance row. bind sets the data binding, lets updateStyle pick the visibility, icon,
 * colour and balance text, and then chooses a localized game name. The lateinit fields carry text
 * between these steps, so updateStyle must run before balanceText is read.
 */
package app.ui.home.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.formatCurrency
import app.ui.binding.DrawerBalanceItemBinding
import bbin.mobile.data.source.local.balance.BalanceEntity
import bbin.mobile.extension.utils.AppCtrlUtils
import com.game6.`in`.r1.R

class BalanceViewHolder(
    private val context: Context,
    private val binding: DrawerBalanceItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var balanceText: String
    private lateinit var gameTypeName: String

    companion object Factory {
        fun create(parent: ViewGroup): BalanceViewHolder {
            val binding = DrawerBalanceItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BalanceViewHolder(parent.context, binding)
        }
    }

    fun bind(balance: BalanceEntity, gameKind: String) {
        binding.setBalance(balance)
        updateStyle(balance, gameKind)

        // "en", "zh-tw" and "zh-cn" each use their own name, and any other language code uses the
        // CN name; a null or empty result falls back to gameTypeName.
        val language = AppCtrlUtils.appCtrlGetLanguage()
        val localizedName = when (language) {
            "en" -> balance.gameTypeNameEN
            "zh-tw" -> balance.gameTypeNameTW
            "zh-cn" -> balance.gameTypeNameCN
            else -> balance.gameTypeNameCN
        }

        gameTypeName = if (localizedName.isNullOrEmpty()) balance.gameTypeName else localizedName

        binding.titleText.text = gameTypeName
        binding.balanceText.text = balanceText
    }

    fun updateStyle(balance: BalanceEntity, gameKind: String) {
        // Clears any star first, because a recycled holder keeps the drawable from the row it
        // showed last.
        binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

        // A row is starred when its gameKind equals the given kind, or when the row's kind is "0"
        // and the given kind is "1". This test runs before the uid check, so a uid "-1" row with a
        // matching kind is still starred; otherwise such a row shows only currencyText.
        if (balance.gameKind == gameKind
            || (balance.gameKind == "0" && gameKind == "1")
        ) {

            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.star_balance_icon, 0, 0, 0
            )
            binding.balanceText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.currencyText.visibility = View.GONE

        } else if (balance.uid == "-1") {

            binding.balanceText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.currencyText.visibility = View.VISIBLE

        } else {
            binding.balanceText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.currencyText.visibility = View.GONE
        }

        // The colour is reset on every bind so a recycled maintenance colour does not carry over.
        // A balance of "--" is shown as is rather than passed to formatCurrency.
        binding.balanceText.setTextColor(ContextCompat.getColor(context, R.color.balance_content))
        balanceText = if (balance.balance != "--") {
            formatCurrency(balance.balance)
        } else {
            balance.balance
        }
        // Maintenance overrides both the colour and the text chosen above.
        if (balance.maintain) {
            binding.balanceText.setTextColor(
                ContextCompat.getColor(
                    context, R.color.balance_content_with_maintain
                )
            )
            balanceText = context.getString(R.string.maintenance)
        }
    }
}
