package bbin.mobile.data.api.register

/**
 * The answer to a field check: result "ok" for a free account or nickname, status "Y" and the
 * introducer's currency for an introducer, msg why a value was refused.
 */
data class CheckResponse(
    val result: String? = null,
    val status: String? = null,
    val currency: String? = null,
    val msg: String? = null,
)
