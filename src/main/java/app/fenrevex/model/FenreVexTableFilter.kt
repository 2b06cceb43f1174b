/*
 * Passes only DealtHands that differ from a default-constructed DealtHands().
 */
package app.fenrevex.model

import app.game.DealtHands
import io.reactivex.functions.Predicate

object FenreVexTableFilter : Predicate<DealtHands> {
    override fun test(it: DealtHands): Boolean {
        return it != DealtHands()
    }

}
