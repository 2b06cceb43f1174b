/*
 * Caches casino category rows per domainCode and exposes them as LiveData or a one-shot Single.
 */
package bbin.mobile.data.source.local.casinocategory

import io.reactivex.Single

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CasinoCategoryDao {
    @Query("SELECT * FROM casino_category_entity WHERE domainCode = :domainCode")
    fun getCasinoCategory(domainCode: String?): LiveData<MutableList<CasinoCategoryEntity>>

    @Query("SELECT * FROM casino_category_entity WHERE domainCode = :domainCode")
    fun getCasinoCategoryBySingle(domainCode: String?): Single<MutableList<CasinoCategoryEntity>>

    /**
     * REPLACE only overwrites rows whose keys match, so deleting by domainCode first is what drops
     * categories missing from a new list.
     */
    @Query("DELETE FROM casino_category_entity WHERE domainCode = :domainCode")
    fun deleteCasinoCategory(domainCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCasinoCategoryTitle(entity : CasinoCategoryEntity)

    /**
     * The Single emits one row id per entity, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCasinoCategory(entities: MutableList<CasinoCategoryEntity>): Single<List<Long>>
}
