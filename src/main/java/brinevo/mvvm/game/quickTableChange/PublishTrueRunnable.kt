package brinevo.mvvm.game.quickTableChange

import app.roadmap.core.TableStateHolder as TableManager

/**
 * Default long-press action: publishes true to lobbyOpen.
 */
object PublishTrueRunnable : Runnable {

    override fun run() {
        TableManager.instance.lobbyOpen.onNext(true)
    }
}
