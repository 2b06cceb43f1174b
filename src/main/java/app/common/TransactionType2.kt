package app.common

/**
 * Single-letter codes: "D" for Deposit and "W" for Withdrawal.
 */
enum class TransactionType2(val code: String) {
    Deposit("D"),
    Withdrawal("W"),
}
