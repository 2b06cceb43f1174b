/*
 * Maps CGPay deposits and withdrawals to their one-letter codes.
 */
package app.common

enum class CGPayTransactionType(val code: String) {
    Deposit("D"),
    Withdrawal("W"),
}
