package app.analytics

import bbin.mobile.extension.utils.AppCtrlUtils

/**
 * Builds the path of an award or event page: the platform and language go on as query
 * parameters, as the lobby's other event links do, and the game kind, when there is one,
 * names the game the page belongs to.
 */
object AwardUrlBuilder {

    fun build(url: String, gameKind: String?): String {
        val separator = if (url.contains("?")) "&" else "?"
        val kind = if (gameKind.isNullOrEmpty()) "" else "&gameKind=$gameKind"
        return url + separator + "platform=AIO&lang=" + AppCtrlUtils.appCtrlGetLanguage() + kind
    }
}
