/*
 * Predicate that passes only true values; the companion holds one shared instance.
 */
package app.roadmap.bigroad

import io.reactivex.functions.Predicate

internal class TruthFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

    companion object {
        val truthFilter = TruthFilter()
    }
}
