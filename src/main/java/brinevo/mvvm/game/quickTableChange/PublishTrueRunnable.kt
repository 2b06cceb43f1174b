package brinevo.mvvm.game.quickTableChange

import app.roadmap.core.TableStateHolder

/**
 * Default long-press action: publishes true to lobbyOpen.
 */
object PublishTrueRunnable : Runnable {

    override fun run() {
        TableStateHolder.instance.lobbyOpen.onNext(true)
    }
}
