package app.statistics.viewmodel

/** How many times a roulette number came in the rounds counted. */
data class GroupingData(val number: Int, val count: Int)
