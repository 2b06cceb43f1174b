package logic.table.game.bet

/** Which insurance button a baccarat table lights while its insurance stage runs. */
enum class InsuranceHighlight {
    PlayerHighlight, BankerHighlight, NoneHighlight
}
