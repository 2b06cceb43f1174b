package app.table

/**
 * A table's round histories (TableState2.TableStats) under the names the history presenters read:
 * fish-prawn-crab rounds, disc rounds and fantan rounds, and the card games' shoes.
 */
class TableHistoryUseCase(private val stats: TableState2.TableStats) {
    val diceHistory get() = stats.countStream
    fun observeDiceHistory() = stats.countStream
    fun historyStream() = stats.countStream
    fun history() = stats.tigerdiscSubject
    val pieceHistory get() = stats.historySubject
    fun observeResultHistory() = stats.historySubject

    /** The card games' shoes (the cards dealt so far) and their latest cards. */
    fun observeCardShoe() = stats.handler.threeCards
    fun observeCardTrend() = stats.handler.threeCardsCurrent
    fun historyCards() = stats.handler.threeCards
    fun recentCards() = stats.handler.threeCardsCurrent
    val history get() = stats.handler.threeCards
    val results get() = stats.handler.threeCardsCurrent
    /** The three face shoe (cards dealt so far), which the shoe sheet opens on, and the previous shoe's. */
    fun observeFacePrimary() = stats.handler.threeFaceCardsCurrent
    fun observeFaceSecondary() = stats.handler.threeFaceCards
    fun cardShoe() = stats.handler.threeFaceCardsCurrent
    fun cardShoeHistory() = stats.handler.threeFaceCards
    /** The fenrevex round's hands. */
    val tableHistory get() = stats.handler.fenrevexState
    /** The fenrevex shoe (tiles dealt so far), which the shoe sheet opens on, and the previous shoe's. */
    fun beadRoad() = stats.handler.fenrevexCardsCurrent
    fun bigRoad() = stats.handler.fenrevexCards
}
