package app.roadmap2

/**
 * FantanRoadRenderer maps no drawable for BIG_SMALL_ROAD, so it draws nothing.
 */
enum class RoadmapType {
    /** 大路 */
    BIG_ROAD,

    /** 大小路 */
    BIG_SMALL_ROAD,

    /** 牌路 */
    MARKER_ROAD,

    /** 大眼路 */
    BIG_EYE_ROAD,

    /** 小路 */
    SMALL_ROAD,

    /** 蟑螂路 */
    COCKROACH_ROAD,

     HISTORY_ROAD
}
