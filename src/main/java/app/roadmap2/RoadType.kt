/*
 * Declares three road kinds: normal, big road and three road.
 */
package app.roadmap2

enum class RoadType {
    NORMAL,
    BIG_ROAD,
    THREE_ROAD
}
