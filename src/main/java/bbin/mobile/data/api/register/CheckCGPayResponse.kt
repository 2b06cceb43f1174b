package bbin.mobile.data.api.register

/** One result per CGPay field (type "Email", "RealName", "Tel"): result "Y" when it passed. */
class CheckCGPayResponse : ArrayList<CheckCGPayResponse.Data>() {
    data class Data(
        val type: String = "",
        val result: String = "",
        val error: String? = null,
    )

    enum class Error(val strError: String) {
        WRONG_FORMAT("1"),
        NOT_UNIQUE("2"),
        HAS_BEEN_BOUND("3"),
    }
}
