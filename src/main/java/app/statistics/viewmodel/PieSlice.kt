package app.statistics.viewmodel

import brinevo.mvvm.game.gameStatisticsView.XbbPieChartView

/** One number's slice of the wheel: the number (label), how often it came and whether it is hot or cold. */
class PieSlice(val label: String, val percentage: Float) {
    var sliceType = XbbPieChartView.SliceType.Normal
}
