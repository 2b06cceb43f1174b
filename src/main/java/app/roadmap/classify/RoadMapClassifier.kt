package app.roadmap.classify

/**
 * Good-road detection: tells which of the player's road settings (ROAD_1..ROAD_6, CUSTOM_1..3,
 * each a flag and a pattern such as "0,1,1") the table's big road ends with. Results are "0"
 * (banker) and "1" (player) cells; ask cells and the "_2" tie marks are left out.
 */
object RoadMapClassifier {

    enum class RoadType(val value: Int) {
        Normal(0),
        Road1(1),
        Road2(2),
        Road3(3),
        Road4(4),
        Road5(5),
        Road6(6),
        Custom1(7),
        Custom2(8),
        Custom3(9)
    }

    /**
     * Only settings whose flag is on are tested. The pair holds the road found and its value;
     * Normal and 0 when none matches.
     */
    fun classify(settings: Map<String, Pair<Boolean, String>>, bigRoad: ArrayList<ArrayList<String>>): Pair<RoadType, Int> {
        val matched = ArrayList<String>()
        for ((key, setting) in settings) {
            if (setting.first && setting.second != "") {
                val name = matchRoad(key, setting.second, bigRoad)
                if (name != "") matched.add(name)
            }
        }
        val type = toRoadType(pickRoadName(matched, settings))
        return Pair(type, type.value)
    }

    private fun matchRoad(key: String, pattern: String, bigRoad: ArrayList<ArrayList<String>>): String {
        val flat = ArrayList<String>().apply { bigRoad.forEach { addAll(it) } }
            .joinToString().replace(" ", "")
            .replace(",ask0", "")
            .replace(",ask1", "")
            .replace("_2", "")
        // The grid's tail as long as the pattern; "" when the grid is shorter.
        val start = maxOf(flat.length - pattern.length, 0)
        val tail = if (flat.length >= pattern.length) flat.substring(start) else ""
        return when (key) {
            "ROAD_1", "ROAD_2" -> if (tail == pattern) key else ""
            "ROAD_3" -> matchPattern(key, "1,0,1,0", flat).ifEmpty { matchPattern(key, "0,1,0,1", flat) }
            "ROAD_6" -> {
                val n = bigRoad.size
                if (n >= 4 && bigRoad[n - 2].size >= 3 && bigRoad[n - 4].size >= 2) key else ""
            }
            else -> matchPattern(key, pattern, flat)
        }
    }

    // The grid must end with the pattern preceded by the opposite result, or be the pattern itself.
    private fun matchPattern(key: String, pattern: String, flat: String): String {
        val prefixed = if (pattern[0] == '0') "1,$pattern" else "0,$pattern"
        val index = flat.lastIndexOf(prefixed)
        val ends = flat.length >= prefixed.length && index != -1 && index + prefixed.length == flat.length
        return if (ends || (flat.length < prefixed.length && flat == pattern)) key else ""
    }

    /** One match wins as is; else the custom road with the longest pattern, else the lowest road. */
    private fun pickRoadName(names: ArrayList<String>, settings: Map<String, Pair<Boolean, String>>): String {
        if (names.size == 1) return names[0]
        val customs = names.filter { it.startsWith("CUSTOM_") }.sorted()
        if (customs.isNotEmpty()) {
            var best = ""
            for (name in customs) {
                if (best == "" || settings[name]!!.second.length > settings[best]!!.second.length) best = name
            }
            return best
        }
        return names.sorted().firstOrNull() ?: ""
    }

    private fun toRoadType(name: String): RoadType = when (name) {
        "ROAD_1" -> RoadType.Road1
        "ROAD_2" -> RoadType.Road2
        "ROAD_3" -> RoadType.Road3
        "ROAD_4" -> RoadType.Road4
        "ROAD_5" -> RoadType.Road5
        "ROAD_6" -> RoadType.Road6
        "CUSTOM_1" -> RoadType.Custom1
        "CUSTOM_2" -> RoadType.Custom2
        "CUSTOM_3" -> RoadType.Custom3
        else -> RoadType.Normal
    }
}
