package app.room

import android.net.Uri
import app.game.GameVendorConfig

/**
 * 直接进桌时关闭大厅
 */
fun GameVendorConfig.normalize(): GameVendorConfig {

    // dirPlayById takes priority and clears dirPlay. Either one being set turns the hall off.
    if (dirPlayById != null) {
        // 是 否直接进桌
        hall = false
        dirPlay = null

    } else if (dirPlay != null) {
        // 是 否直接进桌
        hall = false
    }
    return this
}

/**
 * Whether the hall (lobby) shows with its banner row.
 */
fun GameVendorConfig.isLobbyLoaded() = hall && ads

/**
 * 获取host
 */
fun String.host(): String {
    // Returns an empty string when the text has no parsable host.
    val host = Uri.parse(this).host
    return if (host != null) {
        if (host.startsWith("www.")) {
            host.substring(4)
        } else host
    } else ""
}
