/*
 * Ignores its Boolean input and returns an observable of pairs, the latest cdnAvailable value
 * first and the latest videoEnabled value second, emitted whenever either changes once both have
 * emitted.
 */
package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder
import app.roadmap.core.UIStateHall
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

class BlockChainFlatMapper : Function<Boolean, ObservableSource<Pair<Boolean, Boolean>>> {
    override fun apply(it: Boolean): ObservableSource<Pair<Boolean, Boolean>> {
       return  Observables.combineLatest(
            TableStateHolder.instance.cdnAvailable,
            UIStateHall.instance.videoEnabled
        )
    }
}
