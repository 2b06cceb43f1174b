package bbin.mobile.data.api.deposit

/** What the CGPay withdrawal page shows: the account, balances, limits and fees. */
data class CGPayDispensingDisplayResponse(
    val account: String? = null,
    val withdrawal_person: String? = null,
    val fee_msg: String? = null,
    val bb_balance: String? = null,
    val interest_balance: String? = null,
    val external_balance: String? = null,
    val withdrawal_min: String? = null,
    val withdrawal_max: String? = null,
    val withdrawal_charge_max: String? = null,
    val withdrawal_charge_percent: String? = null,
    val withdrawal_max_val: String? = null,
    val withdrawal_max_msg: String? = null,
    val offer_max: String? = null,
    val daily_offer_sp_max: String? = null,
) {
    /** A digital currency CGPay pays out in. */
    class CGDigital
}
