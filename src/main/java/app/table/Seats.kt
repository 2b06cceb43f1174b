package app.table

/** Who sits at a table's seats: the player (self) or another player (opponent). */
class Seats(val self: SeatPlayer? = null, val opponent: SeatPlayer? = null) {
    class SeatPlayer(val nickname: String?, val name: String?)
}
