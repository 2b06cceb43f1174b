/*
 * Display modes, each with an integer code kept in value.
 */
package app.table.bet

enum class DisplayMode(val value: Int) {
    Aio(3), AioCustom(4), Non(11)
}
