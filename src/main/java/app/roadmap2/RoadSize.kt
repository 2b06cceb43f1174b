/*
 * Defines two road sizes, each carrying a fixed integer in value.
 */
package app.roadmap2

enum class RoadSize(val value: Int) {
  BIG_ROAD(12),
  HALL_BIG_ROAD(6),
}
