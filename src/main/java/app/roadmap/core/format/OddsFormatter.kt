package app.roadmap.core.format

import app.animation.NumberFormatUtils

/** Odds as the bet views show them after "1 : ": no trailing zeros, so 8.0 gives "8" and 1.5 "1.5". */
object OddsFormatter {
    fun format(odds: Float): String = NumberFormatUtils.formatNoTrailingZeros(odds.toDouble())
}
