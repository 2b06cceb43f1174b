/*
 * Declares storage for the mapping from game kind to the hall's short name: a replacing bulk
 * insert, and a query that keeps emitting the whole table.
 */
package bbin.mobile.data.source.local.gameNameMapping

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface GameNameMappingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(mappings: List<GameNameMappingEntity>): Single<MutableList<Long>>

    @Query("SELECT * FROM game_name_mapping_entity")
    fun getAll(): Observable<List<GameNameMappingEntity>>
}
