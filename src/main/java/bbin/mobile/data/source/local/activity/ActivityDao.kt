/*
 * Declares the Room queries on activity_entity: lists that update when the table changes (filtered
 * by bossClassID or not), a delete of all rows and a replacing batch insert.
 */
package bbin.mobile.data.source.local.activity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ActivityDao {
    /**
     * Rows whose bossClassID is NULL never match here.
     */
    @Query("SELECT * FROM activity_entity WHERE bossClassID = :gameKind ORDER BY sort")
    fun getActivityList(gameKind: String): Observable<List<ActivityEntity>>

    @Query("SELECT * FROM activity_entity ORDER BY sort")
    fun getAllActivityList(): Observable<List<ActivityEntity>>

    @Query("DELETE FROM activity_entity")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertActivityList(list: List<ActivityEntity>): Single<List<Long>>
}
