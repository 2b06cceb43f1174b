package app.roadmap2

// 定义枚举类型
enum class RoadmapType2 (var maxRows:Int) {
    BIG_ROAD(12), //大路
    HALL_BIG_ROAD(10), //大厅路
    BIG_SMALL_ROAD(0), //大小路
    MARKER_ROAD(9), //标记路
    BIG_EYE_ROAD(24), //大眼路
    SMALL_ROAD(12), //小路
    COCKROACH_ROAD(12), //蟑螂路
    HISTORY_ROAD(33); //历史路
}
