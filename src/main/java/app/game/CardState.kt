package app.game

/** The cards of a shoe, the index of the current card and the number of discarded cards. */
data class CardState(
    var cards: MutableList<CardData> = mutableListOf(),
    var currentIndex: Int = 0,
    var lastIndex: Int = 0
)
