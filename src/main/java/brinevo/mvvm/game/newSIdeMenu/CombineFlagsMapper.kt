/*
 * Ignores its Boolean input and returns combineLatest of bettingOpen and processing, which emits a
 * pair once both have a value and again on each change.
 */
package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall

internal object CombineFlagsMapper : io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<kotlin.Pair<Boolean, Boolean>>> {
    override fun apply(it: Boolean): io.reactivex.ObservableSource<kotlin.Pair<Boolean, Boolean>> {
        return io.reactivex.rxkotlin.Observables.combineLatest(TableStateHolder.instance.bettingOpen, UIStateHall.instance.processing)

    }
}
