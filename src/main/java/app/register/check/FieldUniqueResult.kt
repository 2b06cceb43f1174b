/*
 * Pairs a register field with its uniqueness flag and optional message.
 */
package app.register.check

class FieldUniqueResult(val field: RegisterField, val isUnique: Boolean, val message: String? = null)
