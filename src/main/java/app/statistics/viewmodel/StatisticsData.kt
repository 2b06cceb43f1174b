package app.statistics.viewmodel

/**
 * A roulette table's statistics over its last rounds: the five hottest and coldest numbers, the
 * wheel's 37 slices and the share (in percent, as text) of zero, each column (b148-b150), dozen
 * (b145-b147), colour, parity and half (b151-b156) and the racetrack groups.
 */
class StatisticsData(
    val hotNumbers: ArrayList<Int>,
    val coldNumbers: ArrayList<Int>,
    val percentages: ArrayList<PieSlice>
) {
    var percentB0: String? = null
    var percentB148: String? = null
    var percentB149: String? = null
    var percentB150: String? = null
    var percentB145: String? = null
    var percentB146: String? = null
    var percentB147: String? = null
    var percentB155: String? = null
    var percentB156: String? = null
    var percentB151: String? = null
    var percentB152: String? = null
    var percentB153: String? = null
    var percentB154: String? = null
    var percentTiers: String? = null
    var percentOrphelins: String? = null
    var percentVoisins: String? = null
    var percentZero: String? = null
}
