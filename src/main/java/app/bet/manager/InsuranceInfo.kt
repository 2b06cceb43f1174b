package app.bet.manager

/**
 * What the insurance panel shows: the side's name and prompt, the odds, the main bet it covers,
 * and the largest and the unit insurance stake.
 */
data class InsuranceInfo(
    val areaName: String,
    val prompt: String,
    val odds: Double,
    val betAmount: String,
    val maxBet: Int,
    val unitBet: Int
)
