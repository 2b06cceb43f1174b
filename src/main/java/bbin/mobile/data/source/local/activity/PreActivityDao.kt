/*
 * Declares the Room queries on pre_activity_entity: an updating read of all rows, a delete of all
 * rows and a replacing batch insert.
 */
package bbin.mobile.data.source.local.activity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface PreActivityDao {
    /**
     * With no ORDER BY, row order is up to SQLite.
     */
    @Query("SELECT * FROM pre_activity_entity")
    fun getPreActivityList(): Observable<List<PreActivityEntity>>

    @Query("DELETE FROM pre_activity_entity")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPreActivityList(list: List<PreActivityEntity>): Single<List<Long>>
}
