/*
 * On any click, pushes false into dealerChanges, whichever view was tapped.
 */
package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder

internal object ComboMaskClickListener : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View): Unit {
        TableStateHolder.instance.dealerChanges.onNext(false)
    }
}
