package bbin.mobile.data.api.deposit

/** The answer to a crypto withdrawal. */
data class ApplyCryptoDispensingResponse(
    val strCashMem: String = "",
    val strTotalCharge: String = "",
    val strGiveBack: String = "",
    val strOffer: String = "",
    val strCash: String = "",
    val strCryptoCash: String = "",
    val strFeeMsg: String? = null,
)
