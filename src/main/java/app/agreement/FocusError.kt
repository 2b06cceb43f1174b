/*
 * Lists the error kinds a FieldFocus can carry: Empty, RexNotPass, VerifyError.
 */
package app.agreement

enum class FocusError {
    Empty, RexNotPass, VerifyError
}
