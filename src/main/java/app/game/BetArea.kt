package app.game

/** The side an insurance offer of a baccarat round covers. */
enum class BetArea {
    BankerInsurance,
    PlayerInsurance
}
