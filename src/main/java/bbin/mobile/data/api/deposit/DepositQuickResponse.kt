package bbin.mobile.data.api.deposit

/** The answer to a quick deposit. */
data class DepositQuickResponse(
    val hint: Hint? = null,
) {
    /** The hint shown after the deposit. */
    class Hint
}
