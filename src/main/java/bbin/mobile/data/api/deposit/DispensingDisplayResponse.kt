package bbin.mobile.data.api.deposit

/** What the bank withdrawal page shows: the bank, balances, limits and fees. */
data class DispensingDisplayResponse(
    val withdraw_bank: String? = null,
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
)
