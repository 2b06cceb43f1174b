/*
 * Declares three home tab identifiers that carry no data.
 */
package app.common

enum class HomeTab {
    Recommend,
    AllActivity,
    PreActivity,
}
