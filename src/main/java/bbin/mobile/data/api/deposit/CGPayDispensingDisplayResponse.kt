package bbin.mobile.data.api.deposit

/** What the CGPay withdrawal page shows: the account, balances, limits and fees. */
data class CGPayDispensingDisplayResponse(
    val account: Account? = null,
    val withdrawal_person: String = "",
    val fee_msg: String = "",
    val bb_balance: String = "",
    val interest_balance: String? = null,
    val external_balance: String = "",
    val withdrawal_min: String = "",
    val withdrawal_max: String = "",
    val withdrawal_charge_max: String = "",
    val withdrawal_charge_percent: String = "",
    val is_withdrawal_charge: String = "",
    val offer_percent: String = "",
    val currency_fee: String = "",
    val withdrawal_max_val: String? = null,
    val withdrawal_max_msg: String? = null,
    val offer_max: String = "",
    val daily_offer_sp_max: String? = null,
) {
    /** The bound wallet; an empty id means none is bound. */
    data class Account(val id: String? = null, val bank_name: String = "", val bank_account: String = "")

    /** A digital currency CGPay pays out in. */
    data class CGDigital(val id: String? = null, val name: String = "")
}
