/*
 * Two categories; ordinal and values() order follow the declaration order.
 */
package app.promotion.keys

enum class MissionCategory {
    MISSION,
    ACTIVITY,
}
