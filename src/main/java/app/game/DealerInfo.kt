package app.game

/** The dealer at a table: name and photo address. */
data class DealerInfo(var name: String = "", var imageUrl: String = "")
