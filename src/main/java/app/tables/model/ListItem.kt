/*
 * Pairs an adapter item type with an untyped payload for one list entry.
 */
package app.tables.model

class ListItem(val itemType: TableUseCaseAdapter.GameType, val payload: Any?)
