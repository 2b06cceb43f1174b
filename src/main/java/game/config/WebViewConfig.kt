/*
 * Serializable, mutable holder of game, utype, HTML path, language, session and domain values,
 * plus a split-screen count that defaults to 0.
 */
package game.config

import java.io.Serializable

data class WebViewConfig(
        var gameType: String? = null,
        var gameUtype: String? = null,
        var htmlPth: String? = null,
        var lang: String? = null,
        var sessionId: String? = null,
        var domain: String? = null,
        var splitScreenNumber: Int = 0,

) : Serializable
