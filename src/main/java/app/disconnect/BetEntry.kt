package app.disconnect

/** One bet: the bet's name and the amount on it. */
data class BetEntry(var name: String = "", var amount: Long = 0)
