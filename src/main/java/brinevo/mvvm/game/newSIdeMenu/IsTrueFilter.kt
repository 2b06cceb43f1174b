/*
 * Rx predicate that passes only true values; it filters enabledSubject below.
 */
package brinevo.mvvm.game.newSIdeMenu

internal object IsTrueFilter : io.reactivex.functions.Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
