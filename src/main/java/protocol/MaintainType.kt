package protocol

/** What is under maintenance: everything, the player's company, or the game. */
enum class MaintainType {
    MaintainAll, MaintainCompany, MaintainGame
}
