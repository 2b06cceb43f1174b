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
    val orderNumber: String = "",
    val checkRmCode: String? = null,
    val randomAccountSwitch: String? = null,
    val paySet: PaySet = PaySet(),
    val payFields: PayFields = PayFields(),
    val recommendAmount: List<String> = emptyList(),
) {
    data class Bank(
        val id: Int = 0,
        val name: String = "",
        var img: String? = null,
        val url: String = "",
    )

    /** An account to remit to, at bank bankId, with the amounts it takes. */
    data class Remit(
        val id: Int = 0,
        val bankId: Int = 0,
        var name: String = "",
        val payee: String = "",
        var img: String? = null,
        val memo: String = "",
        val message: String = "",
        val amountMin: String? = null,
        val amountMax: String? = null,
        val QRCode: String? = null,
        val QRCodeSwitch: String? = null,
    )

    /** more = "Y" asks for the branch address, tradeNumber = "Y" for the trade number. */
    data class PayMethod(
        val id: Int = 0,
        val name: String = "",
        val more: String = "",
        val tradeNumber: String = "",
    )

    data class Prompt(
        val message: String = "",
    ) {
        companion object {
            /** The display answers a member with no bound bank card with the account list's code. */
            val NEED_TO_BIND_BANK = PayCompanyGetAccountListResponse.Prompt.NEED_TO_BIND_BANK
        }
    }

    /**
     * The deposit limits and the discount: from discountAmount on, discountPercent of the deposit,
     * at most discountLimit a deposit and dailySpDiscountLimit a day ("∞" for no limit). The
     * discount is offered when realAbandonSp is "Y"; discountGiveUp "Y" lets the member decline it.
     */
    data class PaySet(
        val depositMin: String = "0",
        val depositMax: String = "0",
        val discountAmount: String = "0",
        val discountPercent: String = "0",
        val discountLimit: String = "0",
        val dailySpDiscountLimit: String? = null,
        val realAbandonSp: String = "",
        val discountGiveUp: String = "",
    )

    /** Which extra form fields are asked for: 1 optional, 2 required, anything else hidden. */
    data class PayFields(
        val idNumber: Int = 0,
        val cellphone: Int = 0,
        val transferCode: Int = 0,
        val atmCode: Int = 0,
        val cardNumber: Int = 0,
        val memo: Int = 0,
    )
}
