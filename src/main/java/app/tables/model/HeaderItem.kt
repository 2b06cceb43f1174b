/*
 * Empty marker payload for the header entry of the table list.
 */
package app.tables.model

class HeaderItem
