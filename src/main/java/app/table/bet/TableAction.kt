/*
 * The set of table actions, used by name.
 */
package app.table.bet

enum class TableAction { FirstSet, SwitchChip, EnterTable, BetVideo, FloatVideo, AskingBanker, AskingPlayer }
