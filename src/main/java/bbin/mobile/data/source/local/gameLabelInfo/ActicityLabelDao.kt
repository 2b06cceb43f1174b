/*
 * Declares storage for activity labels on game kinds: a replacing bulk insert, a LiveData view of
 * every label, and a blocking delete that empties the table.
 */
package bbin.mobile.data.source.local.gameLabelInfo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface ActicityLabelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGameLabelInfo(labels: List<ActivityLabelEntity>): Single<List<Long>>

    @Query("SELECT * FROM activity_label_entity")
    fun getGameLabelInfo(): LiveData<List<ActivityLabelEntity>>

    @Query("DELETE FROM activity_label_entity")
    fun deleteAll()
}
