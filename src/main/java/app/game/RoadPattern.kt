package app.game

/** A road pattern setting: its key (ROAD_1 … CUSTOM_3) and pattern text ("0,1,0,1"). */
data class RoadPattern(var key: String = "", var patternString: String = "")
