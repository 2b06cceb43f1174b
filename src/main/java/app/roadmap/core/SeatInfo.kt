package app.roadmap.core

/** Where a table's video comes from: the content network (CDN) or the table's own feed (VCC). */
enum class SeatInfo {
    CDN, VCC
}
