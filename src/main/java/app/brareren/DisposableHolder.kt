/*
 * A GameListener with its own new bag whose onCase only defers to the inherited implementation.
 */
package app.brareren

import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2

class DisposableHolder : GameListener {
    override val bag = BagFactory.newBag()

    override fun onCase(tableState: TableState2) {
        super.onCase(tableState)
    }
}
