package bbin.mobile.data.api.deposit

/**
 * What the company-account deposit page shows: the banks, the accounts to remit to, the pay
 * methods and the prompt.
 */
data class PayCompanyDisplayResponse(
    val bankList: List<Bank> = emptyList(),
    val remitList: List<Remit> = emptyList(),
    val payMethod: List<PayMethod> = emptyList(),
    val prompt: Prompt? = null,
) {
    data class Bank(
        val id: Int = 0,
        val name: String? = null,
    )

    /** An account to remit to, at bank bankId, with the amounts it takes. */
    data class Remit(
        val id: Int = 0,
        val bankId: Int = 0,
        val name: String = "",
        val payee: String = "",
        val img: String? = null,
        val memo: String = "",
        val message: String = "",
        val amountMin: String? = null,
        val amountMax: String? = null,
        val QRCode: String? = null,
        val QRCodeSwitch: String? = null,
    )

    data class PayMethod(
        val id: String = "",
        val name: String = "",
    )

    data class Prompt(
        val message: String = "",
    )
}
