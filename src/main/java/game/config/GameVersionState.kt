/*
 * Version-check results, which GameManager's updater callback maps onto game data statuses.
 */
package game.config

enum class GameVersionState {
    OLD, NEW, NONE, JSON_ERROR, FILE_MISSING
}
