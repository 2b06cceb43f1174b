package app.tabledata

import io.reactivex.subjects.BehaviorSubject

/** A table's display data: the big road the hall checks for good roads, and whether it plays video. */
open class TableConfig(var videoEnabled: Boolean = true) {
    val roadMapForBrareRen: BehaviorSubject<ArrayList<ArrayList<String>>> = BehaviorSubject.create()
}
