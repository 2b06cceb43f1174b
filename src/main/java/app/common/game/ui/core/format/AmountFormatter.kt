package app.common.game.ui.core.format

import app.animation.NumberFormatUtils

/** Amounts (limits, chip values) as the live views show them: whole units with thousands separators. */
object AmountFormatter {
    fun format(amount: Long): String = NumberFormatUtils.formatInteger(amount.toDouble())
}
