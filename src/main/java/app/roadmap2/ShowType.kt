/*
 * The drawing mode passed through renderRoadMap to RoadMapDrawer.drawRoadMap.
 */
package app.roadmap2

enum class ShowType {
    BIG_SMALL,
    ODD_EVEN
}
