/*
 * View types for the row items; adapters use each ordinal as the type id.
 */
package app.activity.list

enum class ItemType {
    ACTIVITY, GAME
}
