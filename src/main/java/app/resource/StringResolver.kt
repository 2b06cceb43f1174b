/*
 * Turns string resource names into localized text, and maps navigation target names to the
 * resource name of their label. getTypeLabelKey picks a name from the target and hands it to
 * resolveString. resolveString looks up the string id by name and falls back to the name itself.
 */
package app.resource

import android.content.Context
import app.common.NavTarget
import app.navigation.util.getResIdByName

class StringResolver(private val context: Context) {
    /**
     * Returns the given name unchanged when no positive id is found or when getString throws. For
     * example, a name with no matching string resource comes back as-is.
     */
    fun resolveString(resIdName: String): String {
        var res = resIdName
        val resId = context.getResIdByName(resIdName, "string")
        // An id of zero or less is treated as not found, so no lookup is attempted.
        if (resId > 0) {
            try {
                res = context.getString(resId)
            } catch (e: Exception) {
                // falls back to the resource name
            }
        }
        return res
    }

    /**
     * Keys are compared with enum constant names, so they must match exactly. Several targets
     * share one label, such as the five deposit targets and the three processing targets. A key
     * that matches no target falls to the else branch, and its result is whatever resolveString
     * returns for that name.
     */
    fun getTypeLabelKey(key: String): String {
        return resolveString(
            when (key) {
                NavTarget.Deposit.name,
                NavTarget.PayCompany.name,
                NavTarget.CGPay.name,
                NavTarget.GouBauDeposit.name,
                NavTarget.CryptoDeposit.name -> "online_deposite"
                NavTarget.PayFast.name -> "label_payfast"
                NavTarget.promotion.name -> "label_event"
                NavTarget.Withdraw.name -> "bank_withdraw"
                NavTarget.Rakeback.name -> "rakeback"
                NavTarget.OfferVip.name -> "welfare"
                NavTarget.Interest.name -> "interest_wallet"
                NavTarget.Loan.name -> "loan"
                NavTarget.CGWithdraw.name -> "cg_pay_withdraw"
                NavTarget.GouBauWithdraw.name -> "gouBauPay_wallet"
                NavTarget.CryptoWithdraw.name -> "crypto_withdraw"
                NavTarget.ProcessingDeposit.name,
                NavTarget.ProcessingDeposit2.name,
                NavTarget.ProcessingDeposit3.name -> "processing_order"
                NavTarget.BankFirst.name -> "member_personal_bankFirst_title"
                NavTarget.BankData.name -> "personal_banklist"
                NavTarget.effectiveBetting.name -> "valid_bet"
                NavTarget.betInfo.name -> "limit"
                NavTarget.taldaTor.name -> "bet_list"
                NavTarget.cashRecord.name -> "dealing_list"
                NavTarget.gameNews.name -> "game_message"
                else -> ""
            }
        )
    }
}
