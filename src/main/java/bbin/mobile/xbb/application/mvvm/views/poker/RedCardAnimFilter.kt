/*
 * Passes only true values, so the red card shows only on true tips.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import io.reactivex.functions.Predicate

object RedCardAnimFilter : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean {
        return it
    }
}
