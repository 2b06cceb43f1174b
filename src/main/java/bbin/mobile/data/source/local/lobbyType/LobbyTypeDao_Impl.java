package bbin.mobile.data.source.local.lobbyType;

import androidx.room.RoomDatabase;

/** Room DAO for the lobby types, as Room's processor would write it for a DAO with no queries. */
public final class LobbyTypeDao_Impl implements LobbyTypeDao {
  public LobbyTypeDao_Impl(RoomDatabase __db) {
  }
}
