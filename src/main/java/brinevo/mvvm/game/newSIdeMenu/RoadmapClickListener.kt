package brinevo.mvvm.game.newSIdeMenu

import app.roadmap.core.TableStateHolder as TableManager

internal object RoadmapClickListener : android.view.View.OnClickListener {
    override fun onClick(it: android.view.View): Unit {
        // Selection flips first so that the new state is what gets published. Every tap also turns
        // hints off.
        it.isSelected = !it.isSelected
        TableManager.instance.vibrationOn.onNext(it.isSelected)
        TableManager.instance.hintsOn.onNext(false)
    }
}
