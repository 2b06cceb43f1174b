/*
 * Room access to recently played rows: an insert replaces any row whose key clashes, and a read
 * returns one user's rows, newest first.
 */
package bbin.mobile.data.source.local.recentlyplay

import io.reactivex.Single
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentlyPlayedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentlyPlayed: RecentlyPlayedEntity): Single<Long>

    @Query("SELECT * FROM recently_played_entity WHERE userID = :userID ORDER BY timestamp DESC")
    fun getRecentlyPlayed(userID: String): Single<List<RecentlyPlayedEntity>>
}
