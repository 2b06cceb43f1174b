package app.room

/**
 * The live-game server environments. gameServerUrl is where GameManager connects; it can be
 * pointed elsewhere (for runs on this machine) with the setting app.hosts (GameManager.serverUrl).
 */
enum class BuildEnvironment(val gameServerUrl: String) {
    DEV("wss://d-live.gamehost.example/ws"),
    QA("wss://q-live.gamehost.example/ws"),
    PROD("wss://live.playhost.example/ws")
}
