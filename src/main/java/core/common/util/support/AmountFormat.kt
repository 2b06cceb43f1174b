package core.common.util.support

import app.common.toCurrencyNumber

/**
 * An amount text in the DecimalFormat pattern given, rounded down: "1000" with ",###" gives
 * "1,000". By default a plain number without separators that formatCurrency reads again.
 */
fun String.formatAmount(pattern: String = "0.##"): String = toCurrencyNumber(pattern)
