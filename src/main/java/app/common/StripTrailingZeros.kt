package app.common

/**
 * Drops the zeros after a decimal point, and the point when nothing is left after it:
 * "1,000.00" gives "1,000", "12.50" gives "12.5"; text without a point stays as it is.
 */
fun String.stripTrailingZeros(): String = if (!contains('.')) this else trimEnd('0').trimEnd('.')
