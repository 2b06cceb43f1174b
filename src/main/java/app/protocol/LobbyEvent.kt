package app.protocol

/** The lobby's events: the game list, the players online and each kind of maintenance. */
enum class LobbyEvent {
    GameList, OnlineUser, MaintainAll, MaintainCompany, MaintainGame
}
