package app.game

/** A bull bull road row: the same four hands and three win flags as a fenrevex row. */
typealias Card2 = RoadEntry
