/*
 * Passes only true values, which start the fast dealing path.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import io.reactivex.functions.Predicate

object NewGameFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
