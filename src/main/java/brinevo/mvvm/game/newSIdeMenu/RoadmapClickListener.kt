/*
 * Toggles the clicked view's selected state, publishes the new state to vibrationOn, and pushes
 * false to hintsOn on every click.
 */
package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder

internal object RoadmapClickListener : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View): Unit {
        it.isSelected = !it.isSelected
        TableStateHolder.instance.vibrationOn.onNext(it.isSelected)
        TableStateHolder.instance.hintsOn.onNext(false)
    }
}
