package bbin.mobile.data.api.deposit

/** The banks each quick-pay method offers. */
data class PayQuickDataResponse(
    val payBankBankList: List<PayBank> = emptyList(),
    val payCardBankList: List<PayBank> = emptyList(),
    val payPhoneBankList: List<PayBank> = emptyList(),
    val payQRCodeBankList: List<PayBank> = emptyList(),
    val abandon: Abandon? = null,
)
