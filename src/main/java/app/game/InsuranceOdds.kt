package app.game

/** An insurance offer of the round: the side it covers and the odds it pays. */
data class InsuranceOdds(var area: BetArea = BetArea.BankerInsurance, var odds: Double = 0.0)
