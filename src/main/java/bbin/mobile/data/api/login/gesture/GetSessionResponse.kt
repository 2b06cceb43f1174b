/*
 * Carries one session id, sid, which defaults to an empty string.
 */
package bbin.mobile.data.api.login.gesture

data class GetSessionResponse(
    val sid: String = "",
)
