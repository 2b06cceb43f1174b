/*
 * Lets a code–reason pair through only when the hall is enabled and the reason is neither None nor
 * GateDisconnectedShouldIgnore.
 */
package activity

import app.room.RoomManager
import io.reactivex.functions.Predicate
import protocol.CloseReason

object ServerCloseFilter : Predicate<Pair<String, CloseReason>> {
    override fun test(it: Pair<String, CloseReason>): Boolean {
        return it.second != CloseReason.GateDisconnectedShouldIgnore &&
                it.second != CloseReason.None &&
                RoomManager.types.hall
    }
}
