package app.game

/**
 * Every counter is mutable and starts at zero.
 */
data class StatisticInfo(
    var banker: Int = 0,
    var player: Int = 0,
    var odd_1: Int = 0,
    var odd_3: Int = 0,
    var even_0: Int = 0,
    var even_2: Int = 0,
    var even_4: Int = 0,
    var tie: Int = 0,
    var bankerPair: Int = 0,
    var playerPair: Int = 0,
    var total: Int = 0,
    var playerDragonBao: Int = 0,
    var bankerDragonBao: Int = 0
)
