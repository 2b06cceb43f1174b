package app.game

/** The banker's and three players' seats of a three-face round. */
data class ThreeFacePokers(
    var banker: ThreeFaceHand = ThreeFaceHand(),
    var player1: ThreeFaceHand = ThreeFaceHand(),
    var player2: ThreeFaceHand = ThreeFaceHand(),
    var player3: ThreeFaceHand = ThreeFaceHand()
)
