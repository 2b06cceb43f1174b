/*
 * Maps deposit and withdrawal to their one-letter codes D and W.
 */
package app.common

enum class TransactionType(val code: String) {
    Deposit("D"),
    Withdrawal("W")
}
