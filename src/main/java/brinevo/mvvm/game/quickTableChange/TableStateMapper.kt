/*
 * Ignores the incoming Boolean and returns the shared soundMuted stream, which switchMap then
 * follows.
 */
package brinevo.mvvm.game.quickTableChange

import app.roadmap.core.TableStateHolder
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object TableStateMapper :
    Function<Boolean, ObservableSource<out Boolean>> {
    override fun apply(it: Boolean): ObservableSource<out Boolean> {
        return TableStateHolder.instance.soundMuted
        }
}
