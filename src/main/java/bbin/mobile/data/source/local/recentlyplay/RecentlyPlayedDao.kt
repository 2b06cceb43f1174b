package bbin.mobile.data.source.local.recentlyplay

import a0.b.u_2
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentlyPlayedDao {

    /**
     * A row with the same primary key replaces the stored one, so re-inserting refreshes its
     * entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentlyPlayed: RecentlyPlayedEntity): u_2<Long>

    /**
     * Results come newest first.
     */
    @Query("SELECT * FROM recently_played_entity WHERE userID = :userID ORDER BY timestamp DESC")
    fun getRecentlyPlayed(userID: String): u_2<List<RecentlyPlayedEntity>>
}
