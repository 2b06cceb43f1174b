package app.protocol

/** Which lobby list a pending lobby message belongs to. */
enum class LobbyListType {
    All, Favorite, Recent, History
}
