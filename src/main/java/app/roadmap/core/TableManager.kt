package app.roadmap.core

/** The table screen's state holder, under the name many of its readers use. */
typealias TableManager = TableStateHolder
