/*
 * Formats numbers as text for display, using DecimalFormat patterns with English symbols so that
 * the comma and dot stay the same on every device locale. formatDecimal, formatAbbreviated and
 * formatCompact are the entry points. They first round or floor the input, then pick a case from
 * the grouped flag and the size or fraction of the value. Each case then hands off to the pattern
 * helpers or to plain toString conversions. roundTo is shared by the first two, so whether a value
 * counts as whole or as above the threshold is decided after rounding to two places.
 */
package app.animation

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.round

/** Number formatting for amounts, counts and rates. */
object NumberFormatUtils {

/**
 * 智能小數與千位分隔符格式化：
 * - 可選千位分隔符（grouped）
 * - 整數/小數自動判斷顯示
 * - 最多保留到小數點後兩位，不留多餘尾零
 */
internal fun formatDecimal(number: Double, grouped: Boolean): String {
    val rounded = roundTo(number, 2)
    // Whole versus fractional is judged after rounding, so 12.004 counts as whole and gives "12"
    // when not grouped.
    val useDecimal = rounded % 1.0 != 0.0

    return when {
        useDecimal && grouped       -> formatTwoDecimals(number)
        // toBigDecimal goes through Double.toString, and toPlainString removes the exponent that
        // string may carry. For example, 12345678.5 becomes "12345678.5" rather than
        // "1.23456785E7".
        useDecimal && !grouped      -> roundTo(number, 2).toBigDecimal().toPlainString()
        !useDecimal && grouped      -> formatTwoDecimals(number)
        !useDecimal && !grouped     -> roundTo(number, 2).toInt().toString()
        else -> ""
    }
}

/**
 * 縮寫（K）格式化：
 * - 可選千位分隔符與縮寫的搭配
 * - 數值達 1,000,000 以上時除以 1,000 並加上 K
 * - 小數最多保留二至三位
 */
internal fun formatAbbreviated(number: Long, grouped: Boolean) = formatAbbreviated(number.toDouble(), grouped)

/**
 * The extension and the two-argument overload below would both compile to
 * formatAbbreviated(double, boolean) on the JVM, so this one needs a separate JVM name.
 */
@JvmName("formatAbbreviatedOf")
internal fun Double.formatAbbreviated(grouped: Boolean) = formatAbbreviated(this, grouped)

internal fun formatAbbreviated(number: Double, grouped: Boolean): String {
    val rounded = roundTo(number, 2)
    // The test uses the rounded value, so 999999.996 rounds to 1000000.0 and comes out as "1,000K"
    // when grouped, while 999999.994 stays unabbreviated as "999,999.99".
    val useThousand = rounded >= 1_000_000

    return when {
        useThousand && grouped -> "${formatThreeDecimals(rounded / 1_000)}K"
        useThousand && !grouped -> "${formatNoTrailingZeros(rounded / 1_000)}K"
        !useThousand && grouped -> formatThreeDecimals(rounded)
        !useThousand && !grouped -> formatTwoDecimalsNoGroup(rounded)
        else -> ""
    }
}

/**
 * 整數縮寫（K、M）格式化：
 * - 先捨去小數，小於等於 0 時以 1 計
 * - grouped 時縮寫後的數值加上千分位
 */
internal fun formatCompact(number: Double, grouped: Boolean): String {
    // The fraction is dropped first, and anything that floors to zero or below, such as 0.5 or
    // -3.2, is shown as "1".
    var corNumber = Math.floor(number)
    if (corNumber <= 0) {
        corNumber = 1.0
    }
    return when {
        // Grouped division keeps only the whole part: 1999 gives "1K", and 1234567890 gives
        // "1,234M" when grouped or "1234M" when not.
        grouped && corNumber >= 1_000 && corNumber < 1_000_000 -> {
            "${formatInteger(corNumber / 1_000)}K"
        }

        grouped && corNumber >= 1_000_000 -> {
            "${formatInteger(corNumber / 1_000_000)}M"
        }

        !grouped && corNumber >= 1_000 && corNumber < 1_000_000 -> {
            "${(corNumber / 1_000.0).toInt()}K"
        }

        !grouped && corNumber >= 1_000_000 -> {
            "${(corNumber / 1_000_000.0).toInt()}M"
        }

        else -> corNumber.toInt().toString()
    }
}

/**
 * 將數字格式化為千分位格式的整數（不顯示小數點）
 * 例如：1234567.0 ➜ "1,234,567"
 *
 * @param number 要格式化的數值（可為整數或小數，僅顯示整數部分）
 */
internal fun formatInteger(number: Double): String {
    // toLong truncates toward zero, so 1234.99 prints as "1,234" and any fraction is never rounded
    // up.
    return DecimalFormat("#,###", DecimalFormatSymbols(Locale.ENGLISH)).format(number.toLong())
}

/**
 * 將數字格式化為最多到小數點後三位（不足補零不顯示）。
 *
 * 範例：
 * 123456 → "123,456"
 * 123456.7 → "123,456.7"
 * 123456.78912 → "123,456.789"
 */
internal fun formatThreeDecimals(number: Double): String {
    val pattern = "#,###.###"
    return DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH)).format(number)
}

/**
 * 將數字格式化為最多到小數點後兩位（不足補零不顯示）。
 *
 * 範例：
 * 123456 → "123,456"
 * 123456.7 → "123,456.7"
 * 123456.78 → "123,456.78"
 * 123456.789 → "123,456.79"
 */
internal fun formatTwoDecimals(number: Double): String {
    val pattern = "#,###.##"
    return DecimalFormat(pattern, DecimalFormatSymbols(Locale.ENGLISH)).format(number)
}

/**
 * 輔助方法：將浮點數取到指定位數小數（decimalPlaces）。
 * 以最接近的值進行精度控制（剛好一半時取偶數）。
 *
 * @param number 要處理的原始小數值
 * @param decimalPlaces 要保留的小數位數（必須為非負整數）
 * @return 回傳處理後的浮點數（無多餘尾零）
 */
internal fun roundTo(number: Double, decimalPlaces: Int): Double {
    var multiplier = 1.0
    // The multiplier is built as 10 to the power decimalPlaces. A zero or negative count leaves it
    // at 1, which rounds to a whole number.
    for (i in 0 until decimalPlaces) {
        multiplier *= 10
    }
    // kotlin.math.round sends exact halves to the even neighbour, so roundTo(0.125, 2) computes
    // round(12.5) = 12 and returns 0.12.
    return round(number * multiplier) / multiplier
}

/**
 * 格式化數字，最多保留三位小數，不補尾零，無千分位。
 *
 * 用途：
 * - 需使用縮寫單位（如 1.23K）時，儘量保持原始精度。
 *
 * @param number 要格式化的數值
 * @return 經格式化後的字串（例：1.234）
 */
internal fun formatNoTrailingZeros(number: Double): String {
    val df = DecimalFormat("###.###", DecimalFormatSymbols(Locale.ENGLISH))
    return df.format(number)
}

/**
 * 以千分位與兩位小數格式化數字，適用於「一般貨幣」顯示。
 *
 * 用途：
 * - 用於整數或小數數值，不使用縮寫，統一保留兩位小數，使用逗號千分位。
 *
 * @param number 要格式化的數值
 * @return 經格式化後的字串（例：1,234.56）
 */
internal fun formatCurrency(number: Double): String {
    // The two decimal places are always shown, so 0 gives "0.00" and 1234.5 gives "1,234.50".
    val df = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.ENGLISH))
    return df.format(number)
}

/**
 * 將浮點數格式化為最多小數點後兩位，無千分位。
 *
 * @param number 要格式化的數值
 * @return 經格式化後的字串（例如：999.99）
 */
internal fun formatTwoDecimalsNoGroup(number: Double): String {
    // The pattern has no required integer digit, so 0.5 comes out as ".5". The same holds for the
    // other patterns here that contain no 0.
    val df = DecimalFormat("###.##", DecimalFormatSymbols(Locale.ENGLISH))
    return df.format(number)
}
}
