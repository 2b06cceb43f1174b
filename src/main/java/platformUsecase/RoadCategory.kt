package platformUsecase

/** How far a table's road has run: the count of big-road columns it holds now. */
class RoadCategory(private val columns: () -> Int) {
    fun getCount() = columns()
}
