/*
 * Enumerates four home panel layout kinds in declaration order.
 */
package app.game.layout

enum class HomePanelType{TITLE, BIG, MIDDLE, SMALL_TWO}
