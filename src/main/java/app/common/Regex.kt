/*
 * Delegates pattern checks on strings to PasswordRules.matcher; scorePassword relies on this.
 */
package app.common

fun String.isMatch(format: String): Boolean {
    return PasswordRules.matcher.matches(this,format)
}
