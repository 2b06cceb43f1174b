/*
 * Declares the Room reads and insert for independent_entity, keyed by productType: an Rx Single
 * read, a blocking read on the calling thread, and a replacing insert that returns the row id.
 */
package bbin.mobile.data.source.local.independent

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface IndependentDao {
    @Query("SELECT * FROM independent_entity WHERE productType = :gameKind")
    fun getIndependent(gameKind: String): Single<IndependentEntity>

    @Query("SELECT * FROM independent_entity WHERE productType = :gameKind")
    fun getDirectIndependent(gameKind: String): IndependentEntity

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertIndependent(entity: IndependentEntity): Single<Long>
}
