/*
 * Provides string helpers that format numeric text and strip trailing decimal zeros.
 */
package app.common

import java.math.RoundingMode
import java.text.DecimalFormat

fun String.toCurrencyNumber(
    format: String = "###,###,##0.00",
): String {
    // FLOOR truncates toward negative infinity: "1234.567" gives "1,234.56". Non-numeric text
    // formats as "0.00".
    val deciamlFormat = DecimalFormat(format).also { it.roundingMode = RoundingMode.FLOOR }
    return deciamlFormat.format(
        this
            .toBigDecimalOrNull()
            ?: 0
    )
}

/**
 * "12.500" becomes "12.5", and "3.000" becomes "3." and then "3". Text without a dot is left
 * unchanged.
 */
fun String.toNumber() = if (this.contains(".")) {
    this
        .replace("[0]+$".toRegex(), "")
        .replace("\\.$".toRegex(), "")
} else {
    this
}
