/*
 * Carries one API response as plain values: an account, withdrawal limits and charges, balances,
 * offer settings and Usual entries, mostly kept as strings rather than parsed numbers.
 */
package bbin.mobile.data.api.deposit

import app.common.toApiBoolean

data class EPointsDispensingDisplayResponse(
    val account: Account,
    val withdrawal_charge_max: String,
    val is_withdrawal_charge: String,
    val withdrawal_charge_percent: String,
    val withdrawal_max: String,
    val withdrawal_min: String,
    val withdrawal_person: String,
    val external_balance: String,
    val bb_balance: String,
    val offer_percent: String,
    val offer_max: String,
    val fee_msg: String,
    val withdrawal_max_val: String? = null,
    val withdrawal_max_msg: String? = null,
    val currency_fee: String,
    val interest_balance: String? = null,
    val interest_maintain: Boolean,
    val daily_offer_sp_max: String?,
    private val is_bank_switch: String,
    val usual_list: List<Usual>
) {
    /**
     * The raw string field is private, so callers read the bank switch only as the Boolean from
     * toApiBoolean.
     */
    fun isBankSwitch() = is_bank_switch.toApiBoolean()

    data class Account(
        val bank_account: String,
        val id: String
    )
}
