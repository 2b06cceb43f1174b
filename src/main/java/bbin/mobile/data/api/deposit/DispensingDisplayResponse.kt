package bbin.mobile.data.api.deposit

/** What the bank withdrawal page shows: the bank accounts (id to name), balances, limits and fees. */
data class DispensingDisplayResponse(
    val withdraw_bank: Map<String, String> = emptyMap(),
    val withdrawal_person: String = "",
    val fee_msg: String = "",
    val bb_balance: String = "",
    val interest_balance: String? = null,
    val external_balance: String = "",
    val withdrawal_min: String = "",
    val withdrawal_max: String = "",
    val withdrawal_charge_max: String = "",
    val withdrawal_charge_percent: String = "",
    val withdrawal_max_val: String? = null,
    val withdrawal_max_msg: String? = null,
    val offer_max: String = "",
    val daily_offer_sp_max: String? = null,
)
