/*
 * Maps each bet kind to a short display code; BankerSet and PlayerSet reuse the pair codes.
 */
package app.zenlarel.bet.enummap

enum class BetType(val code: String) {
    Banker("B"),
    Player("P"),
    Tie("T"),
    BankerPair("BP"),
    BankerSet("BP"),
    PlayerPair("PP"),
    PlayerSet("PP"),
    BankerDragonBao("BD"),
    PlayerDragonBao("PD"),
    Total("Total"),
}
