package app.game

/** One name in each language the live game shows. */
data class LocalizedName(
    var zhTw: String = "",
    var zhCn: String = "",
    var en: String = "",
    var vi: String = "",
    var th: String = ""
)
