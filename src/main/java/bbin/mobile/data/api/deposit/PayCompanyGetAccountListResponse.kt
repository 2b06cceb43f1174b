package bbin.mobile.data.api.deposit

/** The company accounts to remit to. */
data class PayCompanyGetAccountListResponse(
    val data: List<Data> = emptyList(),
) {
    /** An account: its bank, payee and QR code. */
    data class Data(
        val bankId: String? = null,
        val bankName: String? = null,
        val payee: String? = null,
        val qr_code: String? = null,
        val qr_code_data: String? = null,
        val message: String = "",
    )

    /** Error codes the account list answers with: NEED_TO_BIND_BANK asks the member to bind a bank card first. */
    enum class Prompt(val strCode: String) {
        NEED_TO_BIND_BANK("111030211"),
    }
}
