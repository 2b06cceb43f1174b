package app.table

/**
 * A table's round histories (TableState2.TableStats) under the names the history presenters read:
 * fish-prawn-crab rounds, disc rounds and fantan rounds.
 */
class TableHistoryUseCase(private val stats: TableState2.TableStats) {
    val diceHistory get() = stats.countStream
    fun observeDiceHistory() = stats.countStream
    fun historyStream() = stats.countStream
    fun history() = stats.tigerdiscSubject
    val pieceHistory get() = stats.historySubject
    fun observeResultHistory() = stats.historySubject
}
