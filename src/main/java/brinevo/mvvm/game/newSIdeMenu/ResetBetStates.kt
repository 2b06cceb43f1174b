/*
 * Ignores its Boolean and pushes false into chipsVisible, dealerChanges and resultChanges; the
 * side menu runs it on each tableLocked emission.
 */
package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder

internal object ResetBetStates : (Boolean) -> Unit {
    override fun invoke(it: Boolean): Unit {
        TableStateHolder.instance.chipsVisible.onNext(false)
        TableStateHolder.instance.dealerChanges.onNext(false)
        TableStateHolder.instance.resultChanges.onNext(false)
    }
}
