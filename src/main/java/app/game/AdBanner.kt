package app.game

/** A hall advertisement: its image, the address it opens and how it opens it. */
data class AdBanner(var img: String = "", var url: String = "", var method: String = "")
