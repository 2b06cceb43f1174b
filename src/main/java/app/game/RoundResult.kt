package app.game

/** A three-card round: the dealer's hand and the player's hand. */
data class RoundResult(
    var dealer: HandRank = HandRank(),
    var player: HandRank = HandRank()
) {
    val playerSubject get() = player
    val bankerSubject get() = dealer
}
