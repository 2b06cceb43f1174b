package app.game

/** The banker's and three players' seats of a three-face round. */
data class ThreeFacePokers(
    var banker: ThreeFaceHand = ThreeFaceHand(),
    var player1: ThreeFaceHand = ThreeFaceHand(),
    var player2: ThreeFaceHand = ThreeFaceHand(),
    var player3: ThreeFaceHand = ThreeFaceHand()
) {
    /** The seats in table order (banker, players 1 to 3), as the three-face presenters read them. */
    val hand1 get() = banker
    val hand2 get() = player1
    val hand3 get() = player2
    val hand4 get() = player3
}
