/*
 * Pairs a RegisterField with the FocusError recorded against it.
 */
package app.agreement

import app.register.check.RegisterField

data class FieldFocus(val name: RegisterField, val error: FocusError)
