/*
 * Shuffle filter that ignores the value and passes it only while the table is not Sedie.
 */
package app.roadmap.bigroad

import app.game.GameType
import app.table.TableState2
import io.reactivex.functions.Predicate

internal class NotSedieFilter(private val tableState: TableState2) : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return tableState.tableType !== GameType.Sedie
    }
}
