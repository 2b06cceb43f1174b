package app.game

import org.json.JSONObject

/**
 * One of a table's video feeds: the address of its page and the content network (CDN) that can
 * serve it.
 */
class StreamInfo(val url: String, private val cdn: CdnInfo?) {
    fun cdnInfo() = cdn

    class CdnInfo(private val host: String?, private val backupHost: String?) {
        fun host() = host
        fun backupHost() = backupHost
    }

    companion object {
        /** {"url": …, "host": …, "backupHost": …}; missing keys give an empty url and no hosts. */
        fun fromJson(json: JSONObject) = StreamInfo(
            json.optString("url"),
            CdnInfo(json.optString("host", null), json.optString("backupHost", null))
        )
    }
}
