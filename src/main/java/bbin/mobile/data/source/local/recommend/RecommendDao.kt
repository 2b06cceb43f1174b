/*
 * Declares storage of recommended games filtered by category and domain code. The same query is
 * exposed as an Observable and as LiveData. There is a deferred list insert, plus a blocking
 * delete and a blocking single-row insert, and both inserts replace conflicting rows.
 */
package bbin.mobile.data.source.local.recommend

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface RecommendDao {
    @Query("SELECT * FROM recommend_entity WHERE category = :category AND domainCode = :domainCode")
    fun getRecommendList(category: String, domainCode: String): Observable<List<RecommendEntity>>

    @Query("SELECT * FROM recommend_entity WHERE category = :category AND domainCode = :domainCode")
    fun getCarouselList(category: String, domainCode: String): LiveData<List<RecommendEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecommendList(list: List<RecommendEntity>): Single<List<Long>>

    /**
     * Removes every row of that category and domain code pair in one statement.
     */
    @Query("DELETE FROM recommend_entity WHERE category = :category AND domainCode = :domainCode")
    fun deleteCasinoCarouselList(category: String, domainCode: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCasinoCarouselList(entity: RecommendEntity): Long
}
