/*
 * Predicate passing only true values; one shared instance is exposed as a plain field.
 */
package app.roadmap.bigroadview

import io.reactivex.functions.Predicate

internal class TruthFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }

    companion object {
        @JvmField val truthFilter = TruthFilter()
    }
}
