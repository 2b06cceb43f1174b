package bbin.mobile.data.api.deposit

/** The company accounts to remit to. */
data class PayCompanyGetAccountListResponse(
    val data: List<Data> = emptyList(),
    val prompt: Prompt? = null,
) {
    /** An account: its bank, payee and QR code. */
    data class Data(
        val bankId: String? = null,
        val bankName: String? = null,
        val payee: String? = null,
        val qr_code: String? = null,
        val qr_code_data: String? = null,
    )

    data class Prompt(val message: String? = null)
}
