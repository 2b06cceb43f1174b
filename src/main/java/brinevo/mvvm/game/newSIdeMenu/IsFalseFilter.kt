/*
 * Rx predicate that passes only false values through a filter.
 */
package brinevo.mvvm.game.newSIdeMenu

internal object IsFalseFilter : io.reactivex.functions.Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return !it
    }
}
