/*
 * Arithmetic on doubles is done through BigDecimal and cut to a fixed number of decimals,
 * truncating toward zero by default. Each function throws IllegalArgumentException for infinite or
 * NaN inputs or a scale outside 0..100, then checks that the result is finite. The formatter
 * passes the number's string form to toCurrencyNumber.
 */
package app.util

import app.common.toCurrencyNumber
import java.math.BigDecimal
import java.math.RoundingMode

fun add2(a: Double, b: Double, scale: Int = 2, roundingMode: RoundingMode = RoundingMode.DOWN): Double {
    require(
        !(a.isInfinite() || a.isNaN() ||
                b.isInfinite() || b.isNaN() ||
                scale < 0 || 100 < scale)
    ) { "$a add $b with scale $scale." }
    // Building from toString() uses the short decimal form, so 0.1 + 0.2 gives exactly 0.30 rather
    // than 0.30000000000000004; DOWN then drops extra digits, e.g. 1.239 becomes 1.23 and -1.239
    // becomes -1.23.
    val result = (BigDecimal(a.toString())
        .add(BigDecimal(b.toString()))
        .setScale(scale, roundingMode)
        .toDouble())
    require(!(result.isInfinite() || result.isNaN())) { "$result should be finite. $a add $b with scale $scale." }
    return result
}

fun divide2(a: Double, b: Double, scale: Int = 2, roundingMode: RoundingMode = RoundingMode.DOWN): Double {
    // A zero divisor is rejected here, before BigDecimal.divide could throw ArithmeticException.
    require(
        !(a.isInfinite() || a.isNaN() ||
                b.isInfinite() || b.isNaN() || b == 0.0 ||
                scale < 0 || 100 < scale)
    ) { "$a div $b with scale $scale." }
    // The scale is passed straight to divide, so 10 / 3 yields 3.33 and 2 / 3 yields 0.66 under
    // DOWN.
    val result = (BigDecimal(a.toString())
        .divide(BigDecimal(b.toString()), scale, roundingMode)
        .toDouble())
    require(!(result.isInfinite() || result.isNaN())) { "$result should be finite. $a add $b with scale $scale." }
    return result
}

fun multiply2(a: Double, b: Double, scale: Int = 2, roundingMode: RoundingMode = RoundingMode.DOWN): Double {
    require(
        !(a.isInfinite() || a.isNaN() ||
                b.isInfinite() || b.isNaN() ||
                scale < 0 || 100 < scale)
    ) { "$a mul $b with scale $scale." }
    // The raw product carries the sum of both input scales, e.g. 1.25 × 1.25 = 1.5625, which
    // setScale cuts to 1.56.
    val result = (BigDecimal(a.toString())
        .multiply(BigDecimal(b.toString()))
        .setScale(scale, roundingMode)
        .toDouble())
    require(!(result.isInfinite() || result.isNaN())) { "$result should be finite. $a add $b with scale $scale." }
    return result
}

fun subtract2(a: Double, b: Double, scale: Int = 2, roundingMode: RoundingMode = RoundingMode.DOWN): Double {
    require(
        !(a.isInfinite() || a.isNaN() ||
                b.isInfinite() || b.isNaN() ||
                scale < 0 || 100 < scale)
    ) { "$a sub $b with scale $scale." }
    val result = (BigDecimal(a.toString())
        .subtract(BigDecimal(b.toString()))
        .setScale(scale, roundingMode)
        .toDouble())
    require(!(result.isInfinite() || result.isNaN())) { "$result should be finite. $a add $b with scale $scale." }
    return result
}
/**
 * 通用格式化金額函式
 * @param format 格式模式，預設為 "###,###,##0.00"
 * @return 格式化後的金額字串
 */
fun Double.formatNumber(format: String = "###,###,##0.00"): String {
    // Double.toString writes very large or very small values in exponent form, such as 1.0E10.
    return this.toString().toCurrencyNumber(format)
}
