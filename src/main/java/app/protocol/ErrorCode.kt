package app.protocol

/** The errors the game server reports (log-in, lobby, game and gate), as ProtocolSwitchMap lists them. */
enum class ErrorCode {
    LobbyUserIsKick, GameVCCDisconnect, GameLongPeriodNoBet, LobbyUserIsNotActive, GateIsMaintain,
    LobbyAllIsMaintain, LobbyCompanyIsMaintain, LobbyGameIsMaintain, LobbyDuplicateConnected,
    GameCurrencyInactive, CNTIsIpReject, CNTLocationFAIL, CNTNoSessionID
}
