/*
 * Lets any string through only in the PROD build environment, whatever its content.
 */
package activity

import app.room.BuildEnvironment
import app.room.RoomManager
import io.reactivex.functions.Predicate

object ProdModeFilter : Predicate<String> {
    override fun test(it: String): Boolean {
        return RoomManager.environment == BuildEnvironment.PROD
    }
}
