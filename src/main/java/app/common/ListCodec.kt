package app.common

/**
 * Stores a list of strings in one text column: items joined by commas, each comma or backslash
 * inside an item escaped with a backslash.
 */
object ListCodec {

    fun encodeList(list: List<String>): String =
        list.joinToString(",") { it.replace("\\", "\\\\").replace(",", "\\,") }

    fun decodeList(data: String): List<String> {
        if (data.isEmpty()) return emptyList()
        val items = mutableListOf<String>()
        val current = StringBuilder()
        var escaped = false
        for (ch in data) {
            when {
                escaped -> { current.append(ch); escaped = false }
                ch == '\\' -> escaped = true
                ch == ',' -> { items.add(current.toString()); current.clear() }
                else -> current.append(ch)
            }
        }
        items.add(current.toString())
        return items
    }
}
