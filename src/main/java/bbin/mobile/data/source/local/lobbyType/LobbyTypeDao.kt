package bbin.mobile.data.source.local.lobbyType

import androidx.room.Dao

/** The lobby types' table; the home repository is handed it but reads nothing from it yet. */
@Dao
interface LobbyTypeDao
