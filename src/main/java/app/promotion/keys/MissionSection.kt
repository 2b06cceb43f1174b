/*
 * Three mission sections; ordinal and values() order follow the declaration order.
 */
package app.promotion.keys

enum class MissionSection {
    MISSION_PROGRESS,
    GET_REWARD,
    EXPLANATION,
}
