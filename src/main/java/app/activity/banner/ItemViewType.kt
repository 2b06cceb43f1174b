/*
 * Two kinds of row; GameAdapter compares the ACTIVITY ordinal to choose a holder.
 */
package app.activity.banner

enum class ItemViewType {
    ACTIVITY,
    GAME
}
