package bbin.mobile.data.api.deposit

/** What the crypto withdrawal page shows: the wallets, balances, limits and fees. */
data class CryptoDispensingDisplayResponse(
    val listWithdrawCrypto: List<WithdrawCrypto> = emptyList(),
    val strOfferMax: String? = null,
    val strDailyOfferSpMax: String? = null,
    val strBBBalance: String? = null,
    val strInterestBalance: String? = null,
    val strExternalBalance: String? = null,
    val strWithdrawalMin: String? = null,
    val strWithdrawalMax: String? = null,
    val strWithdrawalMaxVal: String? = null,
    val strWithdrawalMaxMsg: String? = null,
    val strCurrencyFee: String? = null,
) {
    /** A crypto wallet to withdraw to. */
    class WithdrawCrypto
}
