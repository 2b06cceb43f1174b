package platformUsecase

/** The kinds of road (result history grid) a table shows. */
enum class RoadCategory {
    MARKER_ROAD, BIG_ROAD, BIG_EYE_ROAD, SMALL_ROAD, COCKROACH_ROAD, HALL_BIG_ROAD
}
