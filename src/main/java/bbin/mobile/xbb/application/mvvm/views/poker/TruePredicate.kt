/*
 * Passes only true values; false emissions are dropped from streams.
 */
package bbin.mobile.xbb.application.mvvm.views.poker

import io.reactivex.functions.Predicate

internal object TruePredicate: Predicate<Boolean> {
    override fun test(it: Boolean)= it
}
