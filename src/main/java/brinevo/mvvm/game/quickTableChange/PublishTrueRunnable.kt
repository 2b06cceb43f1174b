package brinevo.mvvm.game.quickTableChange

import app.table.TableManager

/**
 * Default long-press action: publishes true to IS_LOBBY_OPEN.
 */
object PublishTrueRunnable : Runnable {

    override fun run() {
        TableManager.instance.IS_LOBBY_OPEN.onNext(true)
    }
}
