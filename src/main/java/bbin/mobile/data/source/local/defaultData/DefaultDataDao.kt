/*
 * Declares the storage operations for the home screen's default game data: a replacing bulk
 * insert, a query that keeps emitting the whole table, and a blocking read of that same table.
 */
package bbin.mobile.data.source.local.defaultData

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface DefaultDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(defaultData: List<DefaultDataEntity>): Single<List<Long>>

    @Query("SELECT * FROM default_data_entity")
    fun getDefaultData(): Observable<List<DefaultDataEntity>>

    @Query("SELECT * FROM default_data_entity")
    fun getDefaultDataDirectly(): List<DefaultDataEntity>
}
