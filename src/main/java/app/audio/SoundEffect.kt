package app.audio

/** The short sounds SoundManager loads from the assets. */
enum class SoundEffect {
    GeneralClick, Cancel, PlaceChip, SelectChip, BetSuccess, CountDownWarning, BettingStop,
    Winning, PokerDealing, FantanBetOpen, FantanBetClose
}
