package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder as TableManager

internal object ResetBetStates : (Boolean) -> Unit {
    /**
     * Runs on every tableLocked emission and ignores whether the value is true or false.
     */
    override fun invoke(it: Boolean): Unit {
        TableManager.instance.chipsVisible.onNext(false)
        TableManager.instance.dealerChanges.onNext(false)
        TableManager.instance.resultChanges.onNext(false)
    }
}
