/*
 * Mutable chip entry: display name, minimum bet, count and a selection flag that starts false.
 */
package app.zenlarel.game.enummap

class ChipItem
constructor(
    var name: String,
    var minBet: Long,
    var count: Int
)
{

    var isSelected: Boolean = false

}
