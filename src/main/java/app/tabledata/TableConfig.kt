package app.tabledata

import platformUsecase.RoadCategory

/** A table's display settings: which roads it shows and whether it plays video. */
data class TableConfig(
    var roads: MutableList<RoadCategory> = mutableListOf(),
    var videoEnabled: Boolean = true
)
