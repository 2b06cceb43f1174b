package bbin.mobile.data.api.deposit

/** What the crypto withdrawal page shows: the wallets, balances, limits and fees. */
data class CryptoDispensingDisplayResponse(
    val listWithdrawCrypto: List<WithdrawCrypto> = emptyList(),
    val strOfferMax: String? = null,
    val strOfferPercent: String? = null,
    val strDailyOfferSpMax: String? = null,
    val strBBBalance: String = "",
    val strInterestBalance: String? = null,
    val strExternalBalance: String = "",
    val strWithdrawalMin: String? = null,
    val strWithdrawalMax: String? = null,
    val strWithdrawalMaxVal: String? = null,
    val strWithdrawalMaxMsg: String? = null,
    val strCurrencyFee: String = "",
) {
    /** A crypto to withdraw in, with the member's wallet address for it and its limits and charge. */
    data class WithdrawCrypto(
        val strId: String = "",
        val strName: String = "",
        val address: String? = null,
        val strWithdrawalMin: String? = null,
        val strWithdrawalMax: String? = null,
        val strFeeMsg: String? = null,
        val strNeedCharge: String? = null,
        val strChargePercent: String? = null,
        val strChargeMax: String? = null,
    )
}
