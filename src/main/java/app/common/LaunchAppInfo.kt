/*
 * Immutable launch data: session id, domain code and an optional gameKind.
 */
package app.common

data class LaunchAppInfo(
    val sid: String,
    val domainCode: String,
    val gameKind: String?
)
