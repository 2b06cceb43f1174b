package app.hall

import android.graphics.drawable.Drawable
import app.roadmap.core.GameState
import app.tabledata.TableData
import io.reactivex.functions.Predicate

/** Lets a drawable through only while this table's real type matches the current table's. */
class GameBackgroundFilter(val tableData: TableData): Predicate<Drawable> {

    /**
     * Rejects every drawable while there is no current table. The safe cast then yields null,
     * which never equals a non-null type.
     */
    override fun test(it: Drawable) = tableData.getRealTableType() == GameState.getInstance().currentTableUseCase.value?.currentType
}
