/*
 * Lets a combined triple through only when its second flag is true, ignoring the others.
 */
package bbin.mobile.xbb.application.mvvm.views.video

import io.reactivex.functions.Predicate

import app.table.TableState2

object SecondTruePredicate: Predicate<Triple<Boolean, Boolean, TableState2>> {
    override fun test(it: Triple<Boolean, Boolean, TableState2>) = it.second
}
