/*
 * Ignores the incoming source list and returns TableManager's shared linkSelections stream for
 * flatMap to follow.
 */
package bbin.mobile.xbb.application.mvvm.views.cdnlinkselect

import app.roadmap.core.SeatInfo
import app.roadmap.core.TableManager
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object LinkSourceMapper : Function<ArrayList<String>, ObservableSource<Pair<SeatInfo, String>>> {
    override fun apply(it: ArrayList<String>) = TableManager.instance.linkSelections
}
