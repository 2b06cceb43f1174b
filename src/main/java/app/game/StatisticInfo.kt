/*
 * Holds per-outcome counters for a round summary, each starting at zero, as mutable fields with
 * data-class value equality.
 */
package app.game

data class StatisticInfo(
    var banker: Int = 0,
    var player: Int = 0,
    var odd1: Int = 0,
    var odd3: Int = 0,
    var even0: Int = 0,
    var even2: Int = 0,
    var even4: Int = 0,
    var tie: Int = 0,
    var bankerPair: Int = 0,
    var playerPair: Int = 0,
    var total: Int = 0,
    var playerDragonBao: Int = 0,
    var bankerDragonBao: Int = 0
)
