/*
 * The four tool tab values.
 */
package app.table.bet

enum class ToolTab {
    Finger, largeQC, smallQC, Tab
}
