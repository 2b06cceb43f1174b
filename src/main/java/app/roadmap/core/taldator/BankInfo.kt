package app.roadmap.core.taldator

/** The keys the offline auto-bet settings (rounds, take profit, stop loss) are saved under. */
enum class BankInfo(val key: String) {
    TotalRound("totalRound"),
    TotalRoundCheck("totalRoundCheck"),
    TakeProfit("takeProfit"),
    TakeProfitCheck("takeProfitCheck"),
    StopLoss("stopLoss"),
    StopLossCheck("stopLossCheck")
}
