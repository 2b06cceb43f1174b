package bbin.mobile.data.source.local.recentlyplay

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A game the member played, keyed by member and game (gameTag); timestamp is when. */
@Entity(tableName = "recently_played_entity")
data class RecentlyPlayedEntity(
    @PrimaryKey val gameTag: String,
    val userID: String,
    var gameKind: String,
    val gameType: String,
    val externalID: String?,
    val appName: String?,
    val gameHall: String,
    val gameStatus: String?,
    val iconPathUrl: String?,
    val timestamp: Long,
)
