package app.common

/**
 * An amount as the lobby shows it, with thousands separators and two decimals rounded down:
 * "1234.567" gives "1,234.56"; text that is no number gives "0.00".
 */
fun String.formatCurrency(): String = toCurrencyNumber()

@JvmName("formatAmount")
fun formatCurrency(amount: String): String = amount.toCurrencyNumber()

/** The same with the DecimalFormat pattern given, e.g. "###,###,##0" for whole amounts. */
fun String.formatCurrency(decimalFormatPattern: String): String = toCurrencyNumber(decimalFormatPattern)

@JvmName("formatAmount")
fun formatCurrency(amount: String, decimalFormatPattern: String): String = amount.toCurrencyNumber(decimalFormatPattern)
