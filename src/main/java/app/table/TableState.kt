package app.table

/** The same table state, under the name some readers use. */
typealias TableState = TableState2
