/*
 * Parses a string into a Date and formats a Date back to a string, using a pattern and a time zone
 * ID. Each call builds a new SimpleDateFormat.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.toDate(
    dateFormat: String,
    timeZone: String
): Date {
    // parse throws ParseException when the text doesn't fit the pattern, and an unknown zone ID
    // falls back to GMT.
    return SimpleDateFormat(
        dateFormat,
        Locale.getDefault()
    )
        .apply { this.timeZone = TimeZone.getTimeZone(timeZone) }
        .parse(this)
}

fun Date.formatTo(
    dateFormat: String,
    timeZone: String
): String {
    return SimpleDateFormat(
        dateFormat,
        Locale.getDefault()
    )
        .apply { this.timeZone = TimeZone.getTimeZone(timeZone) }
        .format(this)
}
